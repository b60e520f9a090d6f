package com.bytedance.sdk.commonsdk.biz.proguard.event;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page view as the activity tracker reports it: duration -1 while open, extra the page shown
 * before, state 0 for the first showing of a created page.
 */
public class AppEvent extends BaseEvent {
    public String eventName;
    public long duration;
    public String extra;
    public int state;
    public long sessionStartTime;

    public void setTimestamp(long timeMs) {
        sessionStartTime = timeMs;
        setLocalTime(timeMs);
    }

    @NonNull
    @Override
    public String getEventName() {
        return "page";
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject json = Utils.baseJson(this);
        json.put("page_key", eventName);
        json.put("refer_page_key", extra);
        json.put("duration", duration);
        json.put("state", state);
        return json;
    }
}
