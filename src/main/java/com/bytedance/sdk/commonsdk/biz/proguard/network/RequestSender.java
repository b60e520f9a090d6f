/*
 * Sends an HTTP request and reports the result to a listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

public interface RequestSender {
    void send(HttpRequest2 httpRequest, ResponseListener commonResponseListener);
}
