/*
 * Builds an HTTP request for a given URL with fixed read and connect timeouts, three retries and a
 * User-Agent header, then passes it and the caller's listener to the injected RequestSender, which
 * does the actual sending.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.loader;

import com.bytedance.sdk.commonsdk.biz.proguard.network.HttpRequest2;
import com.bytedance.sdk.commonsdk.biz.proguard.network.RequestSender;
import com.bytedance.sdk.commonsdk.biz.proguard.network.ResponseListener;
import com.bytedance.sdk.commonsdk.biz.proguard.util3.ExposeUtils;

public class DefaultUrlLoader implements UrlLoader {
    public RequestSender requestSender;

    public DefaultUrlLoader(RequestSender requestSender) {
        this.requestSender = requestSender;
    }

    @Override
    public void load(String url, ResponseListener responseListener) {
        // The timeouts are 30 * 1000 = 30000 and 20 * 1000 = 20000. setRetryCount(3) repeats the
        // builder's default of 3, so it stays 3 if the default changes.
        HttpRequest2 httpRequest = new HttpRequest2.Builder(url)
                .setReadTimeout(30 * 1000)
                .setConnectTimeout(20 * 1000)
                .setRetryCount(3)
                .addHeader("User-Agent", ExposeUtils.getUserAgent())
                .build();
        requestSender.send(httpRequest, responseListener);
    }
}
