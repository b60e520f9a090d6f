// Stand-in for the ByteDance APM sdk_monitor SDKMonitorUtils (not served): the per-app-id controls
// MonitorReporter uses on the server's answers, applied to that app id's SDKMonitor pipeline. An
// app id without a started SDKMonitor has nothing to control.
package com.bytedance.framwork.core.apm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SDKMonitorUtils {
    private static final Map<String, SDKMonitor> monitors = new ConcurrentHashMap<>();
    private final SDKMonitor monitor;

    private SDKMonitorUtils(SDKMonitor monitor) {
        this.monitor = monitor;
    }

    static void register(String appId, SDKMonitor monitor) {
        monitors.put(appId, monitor);
    }

    public static SDKMonitorUtils getInstance(String appId) {
        return new SDKMonitorUtils(appId == null ? null : monitors.get(appId));
    }

    /** Uploads go out again at the uploader's own pace. */
    public void restoreCollectDelay() {
        if (monitor != null) {
            monitor.uploader.resume();
        }
    }

    /** Stops or resumes taking new logs. */
    public void setStopCollect(boolean stop) {
        if (monitor != null) {
            monitor.logBuffer.setDisabled(stop);
        }
    }

    /** No upload until the delay (ms) has passed. */
    public void setCollectDelay(long delayMillis) {
        if (monitor != null) {
            monitor.uploader.suspend(delayMillis);
        }
    }

    /** Deletes the stored logs. */
    public void deleteAllLogs() {
        if (monitor != null) {
            monitor.uploader.flushAll();
        }
    }

    /** Drops the logs not yet stored. */
    public void dropAllData() {
        if (monitor != null) {
            monitor.logBuffer.clear();
        }
    }
}
