/*
 * Holds one download measurement and fills its type, size, cost time, timestamp, load type and
 * host from a JSON object.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

import org.json.JSONObject;

public class DownloadTrack {
    public int trackType = 0;
    public long size;
    public long costTime;
    public long timestamp;
    public String loadType;
    public String host;

    public DownloadTrack() {

    }

    /**
     * Reads each field with the opt getters, so a missing key gives 0 for numbers and an empty
     * string for text instead of throwing.
     */
    public void parse(JSONObject downInfoObj) throws Throwable {
        // A null object leaves every field at its current value, which is trackType 0 and null
        // strings on a fresh instance.
        if(downInfoObj == null) {
            return;
        }

        this.trackType = downInfoObj.optInt("trackType");
        this.size = downInfoObj.optLong("size");
        this.costTime = downInfoObj.optLong("costTime");
        this.timestamp = downInfoObj.optLong("timestamp");
        this.loadType = downInfoObj.optString("loadType");
        this.host = downInfoObj.optString("host");

    }

}
