package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device header of an AppLog instance: one JSON object that every pack carries, and the
 * fields the session code reads from it.
 */
public class JsonUtils {
    public final JSONObject header = new JSONObject();

    /** Puts a value, ignoring the JSONException a non-finite number would raise. */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public String getAppVersion() {
        return header.optString("app_version", null);
    }

    public String getRelease() {
        return header.optString("release_build", null);
    }

    public String getUserUniqueId() {
        return header.optString("user_unique_id", null);
    }

    public String getUserUniqueIdType() {
        return header.optString("user_unique_id_type", null);
    }

    public String getSsid() {
        return header.optString("ssid", null);
    }

    public String getAbSdkVersion() {
        return header.optString("ab_sdk_version", null);
    }

    /** "a, b,,c" gives [a, b, c] in that order. */
    public Set<String> splitAbVersions(String versions) {
        Set<String> set = new LinkedHashSet<>();
        for (String version : versions.split(",")) {
            if (!TextUtils.isEmpty(version.trim())) {
                set.add(version.trim());
            }
        }
        return set;
    }

    public String joinAbVersions(Set<String> versions) {
        return TextUtils.join(",", versions);
    }
}
