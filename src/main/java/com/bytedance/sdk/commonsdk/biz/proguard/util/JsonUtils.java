/*
 * Small conversions between JSON and Java types, each of which accepts null input.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {

    public static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values are kept as opt returns them, so nested objects stay JSONObject or
                // JSONArray rather than maps.
                map.put(key, json.opt(key));
            }
        }
        return map;
    }

    public static JSONArray toJsonArray(String[] values) {
        if (values == null) {
            // Null stays null rather than becoming an empty array, unlike toMap, which returns an
            // empty map.
            return null;
        }
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        return array;
    }

    public static boolean isEmpty(JSONArray array) {
        // A null array counts as empty.
        return array == null || array.length() == 0;
    }
}
