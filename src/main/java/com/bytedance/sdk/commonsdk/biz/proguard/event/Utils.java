package com.bytedance.sdk.commonsdk.biz.proguard.event;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class Utils {
    public static String generateLocalEventId() {
        return UUID.randomUUID().toString();
    }

    /** The stored form of a user unique id: null is stored as "". */
    public static String encodeUniqueId(String uniqueId) {
        return uniqueId == null ? "" : uniqueId;
    }

    /** Copies every field of from into to, replacing fields of the same name. */
    public static void copyFields(JSONObject from, JSONObject to) {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JsonUtils.put(to, key, from.opt(key));
        }
    }

    /** The fields every event sends: its time, index, session and user. */
    public static JSONObject baseJson(BaseEvent event) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("local_time_ms", event.localTimeMs);
        json.put("datetime", event.formattedTime);
        json.put("tea_event_index", event.teaEventIndex);
        json.put("session_id", event.sessionId);
        json.put("user_id", event.userId);
        json.put("user_unique_id", event.userUniqueId);
        json.put("user_unique_id_type", event.userUniqueIdType);
        json.put("ssid", event.ssid);
        json.put("ab_sdk_version", event.abSdkVersion);
        json.put("nt", event.networkType);
        json.put("local_event_id", event.localEventId);
        return json;
    }
}
