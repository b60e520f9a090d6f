/*
 * Serializes a session end as the shared Utils.baseJson fields plus the duration, with "terminate"
 * as the event name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The end of a session, with its length in ms.
 */
public class TerminateEvent extends BaseEvent {
    public long duration;

    @NonNull
    @Override
    public String getEventName() {
        return "terminate";
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject json = Utils.baseJson(this);
        json.put("duration", duration);
        return json;
    }
}
