package com.bytedance.sdk.openadsdk.upie.template;

import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.function.OooOO0;
import com.bytedance.sdk.commonsdk.biz.proguard.expression.OooO0O0;

import org.json.JSONObject;

public class TemplateResolver {
    /**
     * Returns expr unchanged when it is empty, data is null, it lacks the ${...} wrapper, parsing
     * yields null or evaluation throws.
     */
    public static String resolvePlaceholders(String expr, JSONObject data) {
        if (TextUtils.isEmpty(expr) || data == null) {
            return expr;
        }

        try {
            // Only a value of the form ${expression} is evaluated against the data.
            if (!expr.startsWith("${") || !expr.endsWith("}")) {
                return expr;
            } else {
                // Strips the two-character "${" prefix and the closing brace, so "${a.b}" yields
                // "a.b".
                OooO0O0 parser = OooO0O0.OooO00o(expr.substring(2, expr.length() - 1));
                if (parser == null) {
                    return expr;
                } else {
                    Object result = parser.OooO0OO(data);
                    if (result instanceof String) {
                        return (String)result;
                    } else if (result instanceof com.bytedance.sdk.commonsdk.biz.proguard.method.OooO0O0) {
                        return String.valueOf(OooOO0.OooO0O0((com.bytedance.sdk.commonsdk.biz.proguard.method.OooO0O0)result));
                    } else {
                        // Any other result, including null, goes through String.valueOf, so a null
                        // result yields "null".
                        return String.valueOf(result);
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return expr;
        }
    }
}
