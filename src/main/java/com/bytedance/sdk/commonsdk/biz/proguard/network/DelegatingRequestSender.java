/*
 * Forwards each send call to a wrapped RequestSender.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

public class DelegatingRequestSender implements RequestSender {
    public RequestSender delegate;

    public DelegatingRequestSender(RequestSender delegate) {
        this.delegate = delegate;
    }

    @Override
    public void send(HttpRequest2 request, ResponseListener listener) {
        // With a null delegate the request is dropped and the listener is never called.
        if (delegate != null) {
            delegate.send(request, listener);
        }
    }
}
