/*
 * Serializes a session start: buildJson begins with the fields Utils.baseJson puts for every event
 * and adds the launch fields under the keys the server reads, with "launch" as the event name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start of a session.
 */
public class LaunchEvent extends BaseEvent {
    public boolean isBackground;
    public String appVersion;
    public String release;
    /**
     * Sent as is_first_time and kept as an int, unlike the boolean flags beside it.
     */
    public int isFirstLaunch;
    public String previousPage;
    public String previousPageKey;
    public boolean isLocalTestDevice;

    @NonNull
    @Override
    public String getEventName() {
        return "launch";
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject json = Utils.baseJson(this);
        json.put("is_background", isBackground);
        json.put("app_version", appVersion);
        json.put("release_build", release);
        json.put("is_first_time", isFirstLaunch);
        json.put("previous_page", previousPage);
        json.put("previous_page_key", previousPageKey);
        json.put("local_test_device", isLocalTestDevice);
        return json;
    }
}
