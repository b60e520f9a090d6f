/*
 * Holds mutable reporting settings as public fields with plain getters; only the reporter is
 * static and so shared by every instance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.runtime;

public class ApmConfig {
    public static Reporter reporter;
    public boolean enabled = true;
    /**
     * Both endpoint URLs are read from system properties when each instance is built, falling back
     * to the built-in defaults.
     */
    public String crashUrl = System.getProperty("shiguang.apm.crash.url", "https://apmplus.volces.com/apm/collect/crash");
    public String sessionUrl = System.getProperty("shiguang.apm.session.url", "https://apmplus.volces.com/monitor/collect/c/session");
    public int maxLength = 512;
    public int sampleRate = 1;
    public boolean verbose = false;
    public boolean debugMode = false;

    public int getSampleRate() {
        return sampleRate;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean getDebugMode() {
        return debugMode;
    }

    public String getCrashUrl() {
        return crashUrl;
    }

    public String getSessionUrl() {
        return sessionUrl;
    }
}
