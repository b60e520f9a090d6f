/*
 * Holds the outcome of one request: a status code plus an optional message, raw bytes or JSON
 * body, each set only by its matching constructor while the others stay null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class ApiResponse {

    public final int statusCode;

    public String message;

    public byte[] bytes;

    public JSONObject json;

    public ApiResponse(int code) {
        statusCode = code;
    }

    public ApiResponse(int code, Throwable e) {
        this.statusCode = code;
        // A null throwable leaves message null.
        if (e != null) {
            this.message = e.getMessage();
        }
    }

    public ApiResponse(int code, JSONObject json) {
        this.statusCode = code;
        this.json = json;
    }

    public ApiResponse(int code, byte[] data) {
        this.statusCode = code;
        this.bytes = data;
    }

    /**
     * Every code except 207 counts as success, so 200 and 500 both return true.
     */
    public boolean isSuccess() {
        return statusCode != 207;
    }

    @Nullable
    public byte[] getBytes() {
        return bytes;
    }
}
