/*
 * Resolves template placeholders by parsing each placeholder text as an expression and evaluating
 * it against a JSON object; when evaluation yields a method call, the named built-in function runs
 * on its arguments and its result is returned as a string.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.function;

import com.bytedance.sdk.commonsdk.biz.proguard.expression.ExpressionParser;
import com.bytedance.sdk.commonsdk.biz.proguard.method.MethodResult;
import com.bytedance.sdk.commonsdk.biz.proguard.template.PlaceholderResolver;

import org.json.JSONObject;

/**
 * 默认支持表达式解析，并添加了内置方法
 */
public class ExprFactoryImpl implements PlaceholderResolver {
    @Override
    public ValueResolver findResolver(String result) {
        // A fresh Expression, and so a fresh parse, is built for every call.
        return Expression.of(result);
    }

    public static class Expression implements PlaceholderResolver.ValueResolver {
        public String source;

        public ExpressionParser parser;

        public Expression(String source) {
            this.source = source;
            this.parser = ExpressionParser.parse(source);
        }

        public static Expression of(String source) {
            return new Expression(source);
        }

        @Override
        public Object resolve(JSONObject json) {
            // Without a parser the placeholder text itself is returned unchanged.
            if (parser == null) {
                return source;
            }
            Object result = parser.evaluateWithDefaultKey(json);
            if (result instanceof String) {
                return result;
            }
            if (result instanceof MethodResult) {
                // The function runs with a null root object, and an unknown name gives null, which
                // becomes the string "null".
                Object value = FunctionRegistry.evaluate((MethodResult) result);
                return String.valueOf(value);
            }
            return String.valueOf(result);
        }
    }
}
