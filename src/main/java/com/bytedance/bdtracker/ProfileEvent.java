/*
 * Carries one profile change as an event named "profile" whatever the operation, serialized as the
 * base JSON from Utils.baseJson with the operation under "event" and the fields under "params".
 */
package com.bytedance.bdtracker;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.event.BaseEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A change of the user's profile: the operation ("set", "increment" …) and its fields.
 */
public class ProfileEvent extends BaseEvent {
    public String operation;
    public JSONObject params;

    public ProfileEvent(String operation, JSONObject params) {
        this.operation = operation;
        this.params = params;
    }

    @NonNull
    @Override
    public String getEventName() {
        return "profile";
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject json = Utils.baseJson(this);
        json.put("event", operation);
        // JSONObject.put with a null value removes the key, so a null params leaves no "params"
        // entry.
        json.put("params", params);
        return json;
    }
}
