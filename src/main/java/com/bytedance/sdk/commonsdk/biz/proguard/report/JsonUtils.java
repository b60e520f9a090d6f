/*
 * Returns json[key][subKey] when both levels are JSON objects, and null when json is null or
 * either level is missing or not an object.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report;

import org.json.JSONObject;

public class JsonUtils {

    public static JSONObject getNestedJSONObject(JSONObject json, String key, String subKey) {
        if (json == null) {
            return null;
        }
        JSONObject sub = json.optJSONObject(key);
        if (sub == null) {
            return null;
        }
        return sub.optJSONObject(subKey);
    }

}
