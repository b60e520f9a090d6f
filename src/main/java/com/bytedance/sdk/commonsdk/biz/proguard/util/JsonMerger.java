package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers for templates: defaults from a parent object, joined arrays and arrays read from
 * attribute text.
 */
public class JsonMerger {

    /**
     * Copies into child every key of parent that child does not have, so child's own values win.
     */
    public static void merge(JSONObject parent, JSONObject child) {
        if (parent == null || child == null) {
            return;
        }
        Iterator<String> keys = parent.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!child.has(key)) {
                try {
                    child.put(key, parent.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
    }

    /**
     * Appends the items of source to target, in place.
     */
    public static void mergeArrays(JSONArray target, JSONArray source) {
        if (target == null || source == null) {
            return;
        }
        for (int i = 0; i < source.length(); i++) {
            target.put(source.opt(i));
        }
    }

    /**
     * Reads a JSON array from text; empty or malformed text gives the default.
     */
    public static JSONArray parseArray(String value, JSONArray defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return defaultValue;
        }
    }
}
