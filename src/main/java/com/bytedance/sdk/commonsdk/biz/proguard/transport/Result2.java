/*
 * Outcome holder with a fixed integer code, where 0 means success, plus an optional message or
 * JSON data depending on the constructor used.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.transport;

import org.json.JSONObject;

public class Result2 {
     public final int code;

    public  boolean isSuccess() {
        return  code == 0;
    }

     public String message;
     public JSONObject data;

    public Result2(final int code) {
        this.code = code;
    }

    /**
     * A null throwable leaves message null instead of failing.
     */
    public Result2(final int code, final Throwable throwable) {
        this.code = code;
        if (throwable != null) {
            this.message = throwable.getMessage();
        }
    }
    // 普通的提示信息
    public Result2(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    public Result2(int i, JSONObject jsonObject) {
        this.code = i;
        this.data = jsonObject;
    }
}
