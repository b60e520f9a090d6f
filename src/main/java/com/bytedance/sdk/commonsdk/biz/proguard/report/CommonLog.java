/*
 * Holds one named log entry with its JSON data and timestamp, queued by MonitorReporter and passed
 * unchanged to monitorCommonLogInternal.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report;

import org.json.JSONObject;

public class CommonLog {
    public long timestamp;
    public JSONObject data;
    public String logName;

    public CommonLog(String logName,
                     JSONObject data,
                     long timestamp) {
        this.logName = logName;
        this.data = data;
        this.timestamp = timestamp;
    }
}
