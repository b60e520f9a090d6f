package com.bytedance.sdk.commonsdk.biz.proguard.model;

/**
 * One row of the monitor_log table: the app id, the log key and type, the JSON data and its time.
 * Rows read back for upload carry only the id and the data.
 */
public class LogEntry {
    public long id;
    public String aid;
    public String type;
    public String type2;
    public String data;
    public long time;

    public LogEntry(String aid, String type, String type2, String data, long time) {
        this.aid = aid;
        this.type = type;
        this.type2 = type2;
        this.data = data;
        this.time = time;
    }

    public LogEntry(long id, String data) {
        this.id = id;
        this.data = data;
    }
}
