/*
 * Plain holder for one network request record, queued by MonitorReporter.addApiEvent. Its type
 * picks the reporting call: "api_error" goes to monitorApiError, "api_all" goes to monitorSLA, and
 * any other value is dropped when sent.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report;

import org.json.JSONObject;

public class ApiEvent {
    public long timestamp;
    public long duration;
    public String apiUrl;
    public String domain;
    public String message;
    public int statusCode;
    public JSONObject extra;
    public String type;

    public ApiEvent(String type, long timestamp, long duration,
                    String apiUrl,
                    String domain,
                    String message,
                    int statusCode,
                    JSONObject extra) {
        this.type = type;
        this.timestamp = timestamp;
        this.duration = duration;
        this.apiUrl = apiUrl;
        this.domain = domain;
        this.message = message;
        this.statusCode = statusCode;
        this.extra = extra;


    }
}
