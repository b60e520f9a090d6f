/*
 * Evaluates a string of the form ${expression} against JSON data and returns the result as text;
 * any other input comes back as it came.
 */
package com.bytedance.sdk.openadsdk.upie.template;

import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.expression.ExpressionParser;
import com.bytedance.sdk.commonsdk.biz.proguard.function.FunctionRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.method.MethodResult;

import org.json.JSONObject;

public class TemplateResolver {
    public static String resolvePlaceholders(String expr, JSONObject data) {
        // Null or empty text, or missing data, is returned unchanged, so a null expr comes back as
        // null.
        if (TextUtils.isEmpty(expr) || data == null) {
            return expr;
        }

        try {
            // Only a value of the form ${expression} is evaluated against the data.
            if (!expr.startsWith("${") || !expr.endsWith("}")) {
                return expr;
            } else {
                // Strips the two-character prefix and the closing brace, so ${a.b} becomes a.b; a
                // null parser returns the original text.
                ExpressionParser parser = ExpressionParser.parse(expr.substring(2, expr.length() - 1));
                if (parser == null) {
                    return expr;
                } else {
                    Object result = parser.evaluateWithDefaultKey(data);
                    if (result instanceof String) {
                        return (String)result;
                    } else if (result instanceof MethodResult) {
                        return String.valueOf(FunctionRegistry.evaluate((MethodResult) result));
                    } else {
                        // String.valueOf turns a null result into the text "null".
                        return String.valueOf(result);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any failure while parsing or evaluating is logged and falls back to the original
            // text.
            throwable.printStackTrace();
            return expr;
        }
    }
}
