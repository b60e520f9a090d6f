/*
 * Holds one service monitoring record, queued by MonitorReporter.addServiceEvent and later passed
 * field by field to SDKMonitor.monitorService.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report;

import org.json.JSONObject;

public class ServiceEvent {
    /**
     * Must be non-empty, because sendServiceEvent drops events whose serviceName is null or empty.
     */
    public String serviceName;
    public int status;
    public JSONObject category;
    public JSONObject metric;
    public JSONObject extra;
    public JSONObject tags;
    public long timestamp;

    public ServiceEvent(String serviceName, int status,
                        JSONObject category,
                        JSONObject metric,
                        JSONObject extra,
                        JSONObject tags,
                        long timestamp) {
        this.serviceName = serviceName;
        this.status = status;
        this.category = category;
        this.metric = metric;
        this.extra = extra;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
