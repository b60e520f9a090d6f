package com.bytedance.sdk.commonsdk.biz.proguard.utils;

import com.google.gson.Gson;

import org.json.JSONArray;

public class JsonUtils {
    public static final Gson GSON = new Gson();

    /**
     * Throws JsonSyntaxException when the text is not JSON of that shape.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }
}
