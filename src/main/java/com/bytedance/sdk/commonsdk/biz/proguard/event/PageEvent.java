/*
 * Serializes a page view on top of Utils.baseJson. SdkContext builds one with duration -1 on
 * resume and with the time shown on pause, and reads isResume and enteredBackground to track
 * foreground state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page view: duration -1 when the page comes to the foreground, else the time it was shown.
 */
public class PageEvent extends BaseEvent {
    public String pageName;
    public String pageKey;
    public String referrerPage;
    public long duration;
    public boolean enteredBackground;

    public boolean isResume() {
        return duration == -1;
    }

    @NonNull
    @Override
    public String getEventName() {
        return "page";
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject json = Utils.baseJson(this);
        // pageName is written under page_key and pageKey under page_id.
        json.put("page_key", pageName);
        json.put("page_id", pageKey);
        json.put("refer_page_key", referrerPage);
        json.put("duration", duration);
        json.put("is_back", enteredBackground ? 1 : 0);
        return json;
    }
}
