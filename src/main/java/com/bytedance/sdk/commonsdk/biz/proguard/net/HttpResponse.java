package com.bytedance.sdk.commonsdk.biz.proguard.net;

/**
 * The outcome of a NetworkRequest: the HTTP status (or a negative code for a failure before any
 * answer: -101 network error, -102 no auth token), its message and the body.
 */
public class HttpResponse {
    public final int code;
    public final String message;
    public final String body;

    public HttpResponse(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int getCode() {
        return code;
    }
}
