/*
 * Builds a custom tracking event step by step and hands it to a tracker. Callers chain addParam,
 * setLabel and setEventName. build then turns the collected values into a CustomEvent, while track
 * builds it, logs the name and passes the event to the tracker's receive method.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.track;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdtracker.CustomEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext;
import com.bytedance.sdk.commonsdk.biz.proguard.o0OO00o0.StringBuilderUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {
    public final SdkContext tracker;
    //事件参数
    public JSONObject params;
    //标签
    public String label;
    //事件名
    public String eventName;

    public EventBuilder(@NonNull SdkContext tracker) {
        this.tracker = tracker;
    }

    public EventBuilder addParam(@NonNull String name, @Nullable Object value) {
        if (params == null) {
            params = new JSONObject();
        }
        try {
            // Android's JSONObject.put throws for non-finite numbers such as NaN, and that error
            // is only printed; a null value removes the key instead of storing it.
            params.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public EventBuilder setLabel(@Nullable String label) {
        this.label = label;
        return this;
    }

    public EventBuilder setEventName(@NonNull String eventName) {
        this.eventName = eventName;
        return this;
    }



    public CustomEvent build() {
        // Parameters are serialized to a string here, so addParam calls made after build do not
        // change an event already built.
        CustomEvent event = new CustomEvent(tracker.appId, eventName, false, params != null ? params.toString() : null, 0);
        event.label = label;
        tracker.logger.log(Log.INFO, "EventBuilder build: {}", event);
        return event;
    }

    public void track() {
        CustomEvent build = build();
        tracker.logger.log(Log.INFO, StringBuilderUtil.newStringBuilder("EventBuilder track: ").append(eventName).toString());
        tracker.receive(build);
    }
}
