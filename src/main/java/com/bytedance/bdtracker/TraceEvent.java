/*
 * Serializes an SDK trace as an event named "trace": the base JSON from Utils.baseJson with the
 * inherited properties placed under "params".
 */
package com.bytedance.bdtracker;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.event.BaseEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A trace of the SDK's own work, its data in properties.
 */
public class TraceEvent extends BaseEvent {
    @NonNull
    @Override
    public String getEventName() {
        return "trace";
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject json = Utils.baseJson(this);
        // A null properties value leaves "params" out, since JSONObject.put removes a key set to
        // null.
        json.put("params", properties);
        return json;
    }
}
