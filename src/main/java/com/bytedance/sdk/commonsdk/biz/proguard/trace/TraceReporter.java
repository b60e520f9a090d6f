/*
 * Logs an exposure trace locally, then sends it through the monitor config's dispatcher unless
 * there is no config or the trace is a heartbeat while debug is on.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.trace;

import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorManager;
import com.bytedance.sdk.commonsdk.biz.proguard.util3.ExposerLog;

import java.util.Map;

public class TraceReporter {
    public static void reportExposure(String tag, Map<String, Object> messages, boolean heartbeat) {

        // This local log runs before the config checks, so it happens even when dispatch is
        // skipped.
        ExposerLog.logMap(tag, messages);
        AdMonitorConfig adMonitorConfig = AdMonitorManager.getInstance().getConfig();
        if (adMonitorConfig == null) {
            return;
        }
        // In debug mode, heartbeat traces are logged locally only.
        if (heartbeat && adMonitorConfig.getDebug()) {
            return;
        }
        adMonitorConfig.getDispatcher().logExposerTrace(tag, messages);
    }
}
