/*
 * Returns true only when the first argument is present, is not JSONObject.NULL and prints as a
 * non-empty string. Later arguments are ignored, and a number 0 or false counts as present.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.function;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 是否存在：参数有值且不为空
 */
public class ExistFunction implements ScriptFunction {
    @Override
    public Object run(JSONObject result, Object[] args) {
        if (args == null || args.length <= 0 || args[0] == null || args[0] == JSONObject.NULL) {
            return false;
        }
        return !TextUtils.isEmpty(String.valueOf(args[0]));
    }
}
