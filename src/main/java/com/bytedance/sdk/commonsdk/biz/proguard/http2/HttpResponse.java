/*
 * Holds the status code, headers and body bytes of one HTTP reply; the getters hand back the
 * stored references without copying.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.http2;

import java.util.Map;

public class HttpResponse {
    public Map<String, String> headers;
    public int statusCode ;
    public byte[] data;

    public HttpResponse(int statusCode, Map<String, String> headers, byte[] data) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public Map<String, String> getHeaders() {
        return  this.headers;
    }
}
