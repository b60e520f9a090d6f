/*
 * Contract for a source that has an id and creates an EventPolicy from an index, an event name and
 * that event's JSON body.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.track;

import androidx.annotation.NonNull;

import com.bytedance.applog.event.EventPolicy;

import org.json.JSONObject;

public interface EventPolicySource {

    int getId();

    EventPolicy createPolicy(int index, @NonNull String eventName, @NonNull JSONObject event);
}
