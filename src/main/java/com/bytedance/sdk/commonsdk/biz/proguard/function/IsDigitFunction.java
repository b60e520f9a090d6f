/*
 * Reports whether the first argument's string form parses as a double.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.function;

import org.json.JSONObject;

/**
 * 是不是数字
 */
public class IsDigitFunction implements ScriptFunction {
    @Override
    public Object run(JSONObject result, Object[] args) {
        return isDigit(result, args);
    }

    public Boolean isDigit(JSONObject root, Object[] args) {

        if (args == null || args.length <= 0) {
            return false;
        }
        try {
            // Double.parseDouble also accepts forms such as "1e3", "NaN" and "Infinity", so these
            // count as numbers.
            Double.parseDouble(String.valueOf(args[0]));
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
