/*
 * Holds one app-named event and builds its JSON in buildJson: the base fields from Utils.baseJson,
 * then the event name, bav flag and label, then the params text merged in. Every instance reports
 * the same event name, so the app's own name travels only in the "event" field.
 */
package com.bytedance.bdtracker;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.event.BaseEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event the app names ("eventv3"), with its params as JSON text and an optional label.
 */
public class CustomEvent extends BaseEvent {
    public String eventName;
    public String label;
    public boolean isBav;
    public String params;

    public CustomEvent() {
    }

    public CustomEvent(String appId, String eventName, boolean isBav, String params, int eventType) {
        this.appId = appId;
        this.eventName = eventName;
        this.isBav = isBav;
        this.params = params;
        this.eventType = eventType;
    }

    @NonNull
    @Override
    public String getEventName() {
        return "eventv3";
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject json = Utils.baseJson(this);
        json.put("event", eventName);
        // The flag is written as 1 or 0, not as a boolean.
        json.put("is_bav", isBav ? 1 : 0);
        // A null label leaves the key out, since JSONObject.put with a null value removes the
        // name.
        json.put("label", label);
        mergeParamsFromString(json, params);
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + " " + eventName;
    }
}
