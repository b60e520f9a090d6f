package com.bytedance.sdk.commonsdk.biz.proguard.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackParser {
    /** Null for null or text that is not a JSON object. */
    public static JSONObject parse(String pack) {
        if (pack == null) {
            return null;
        }
        try {
            return new JSONObject(pack);
        } catch (JSONException e) {
            return null;
        }
    }
}
