package com.bytedance.sdk.commonsdk.biz.proguard.event;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event raised from the UI (a click on a view …), named by the app.
 */
public class CustomUIEvent extends BaseEvent {
    public String eventName;

    @NonNull
    @Override
    public String getEventName() {
        return "custom_event";
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject json = Utils.baseJson(this);
        json.put("event", eventName);
        mergeParams(json, null);
        return json;
    }
}
