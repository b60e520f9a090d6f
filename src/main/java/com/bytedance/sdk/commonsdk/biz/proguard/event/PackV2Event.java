package com.bytedance.sdk.commonsdk.biz.proguard.event;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * A pack as sent: the header with the events, grouped by kind.
 */
public class PackV2Event extends BaseEvent {
    public JSONObject data = new JSONObject();

    @NonNull
    @Override
    public String getEventName() {
        return "packV2";
    }

    @Override
    public JSONObject buildJson() {
        return data;
    }
}
