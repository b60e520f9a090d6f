/*
 * Parses the first argument as a JSON object, evaluates the second argument as an expression path
 * against it, and returns the value as a string, falling back to the third argument when that
 * string is empty.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.function;

import android.text.TextUtils;

import com.bytedance.adsdk.yp.dk.yp;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.ExpressionParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按表达式在对象中取值，取不到时返回默认值
 */
public class FindFunction implements ScriptFunction {
    @Override
    public Object run(JSONObject result, Object[] args) {
        return find(result, args);
    }

    public String find(JSONObject root, Object[] args) {

        // Exactly three arguments are required: object text, path and default.
        if (args == null || args.length != 3) {
            return null;
        }
        String arr = String.valueOf(args[0]);
        if (TextUtils.isEmpty(arr)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(arr);
            String resultPath = String.valueOf(args[1]);
            if (TextUtils.isEmpty(resultPath)) {
                return null;
            }
            Object result = ExpressionParser.parse(resultPath).evaluateWithDefaultKey(object);
            String result1 = String.valueOf(result);
            // Only an empty string form selects the default, which is itself stringified, so a
            // null default comes back as "null".
            if (TextUtils.isEmpty(result1)) {
                return String.valueOf(args[2]);
            }
            return result1;

        } catch (JSONException | yp e) {
            // Invalid object JSON, or an expression path that does not parse, ends here and
            // returns null. This includes a null first argument, which arrives as "null".
            e.printStackTrace();
        }

        return null;
    }
}
