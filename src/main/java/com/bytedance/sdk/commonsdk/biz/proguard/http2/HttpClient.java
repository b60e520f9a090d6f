/*
 * HTTP contract: POST with raw body bytes, or GET; both take headers and return an HttpResponse.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.http2;

import java.util.Map;

public interface HttpClient {
    HttpResponse post(String url, byte[] body, Map<String, String> headers);

    HttpResponse get(String url, Map<String, String> headers);
}
