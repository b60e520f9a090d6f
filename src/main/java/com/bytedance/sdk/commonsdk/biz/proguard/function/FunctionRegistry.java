/*
 * Maps a method name to a new instance of its built-in script function, and runs a parsed method
 * call by creating that function and passing it the call's arguments.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.function;

import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.method.MethodResult;

public class FunctionRegistry {
    public static ScriptFunction create(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Names match case-sensitively, and any unknown name yields null rather than an error.
        switch (name) {
            case "isDigit":
                return new IsDigitFunction();
            case "chunk":
                return new ChunkFunction();
            case "modArray":
                return new ModArrayFunction();
            case "exist":
                return new ExistFunction();
            case "translate":
                return new TranslateFunction();
            case "find":
                return new FindFunction();
            default:
                break;
        }
        return null;
    }

    public static Object evaluate(MethodResult result) {
        if (result == null) {
            return null;
        }
        String name = result.getMethodName();
        ScriptFunction function = FunctionRegistry.create(name);
        if (function == null) {
            return null;
        }
        Object[] args = result.getArgs();
        // No root object is passed, so translate falls back to its default text whenever it gets
        // three arguments.
        return function.run(null, args);
    }
}
