package com.bytedance.sdk.commonsdk.biz.proguard.core;

import com.ralnevan.insight.ICommonParams;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor2.MonitorUrls;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashEnvironment;

import org.json.JSONArray;

/**
 * Settings of the crash SDK: the host's common params, the optional encryption, the config URL and
 * the crash ignore list the config server sends.
 */
public class ConfigManager {
    private volatile ICommonParams commonParams;
    private volatile Encryptor encryptImpl;

    public ICommonParams getCommonParams() {
        return commonParams;
    }

    public void setCommonParams(ICommonParams commonParams) {
        this.commonParams = commonParams;
    }

    public Encryptor getEncryptImpl() {
        return encryptImpl;
    }

    public void setEncryptImpl(Encryptor encryptor) {
        this.encryptImpl = encryptor;
    }

    public boolean isReportErrorEnable() {
        return true;
    }

    public boolean isRegisterJavaCrashEnable() {
        return true;
    }

    public String getConfigUrl() {
        return MonitorUrls.settingsUrls.get(0);
    }

    /**
     * True when the stack text contains one of the strings the config lists under
     * exception_modules.crash_ignore.
     */
    public boolean isCrashIgnored(String stack) {
        JSONArray ignored = CrashEnvironment.getArray("exception_modules", "crash_ignore");
        for (int i = 0; ignored != null && i < ignored.length(); i++) {
            String part = ignored.optString(i);
            if (!part.isEmpty() && stack.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
