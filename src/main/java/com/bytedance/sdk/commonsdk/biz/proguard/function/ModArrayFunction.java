/*
 * Picks the element of a JSON array at an integer index taken modulo the array length.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.function;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数组取模
 */
public class ModArrayFunction implements ScriptFunction {
    @Override
    public Object run(JSONObject result, Object[] args) {
        if (args == null || args.length < 2) {
            return null;
        }
        Object array = args[0];
        Object index = args[1];
        if (!(array instanceof JSONArray) || !(index instanceof Integer)) {
            return null;
        }
        JSONArray jsonArray = (JSONArray) array;
        if (jsonArray.length() <= 0) {
            return null;
        }
        // For example index 7 on 3 items gives item 1; Java keeps the sign, so a negative index
        // yields a negative position and opt returns null.
        return jsonArray.opt(((int) index) % (jsonArray.length()));
    }
}
