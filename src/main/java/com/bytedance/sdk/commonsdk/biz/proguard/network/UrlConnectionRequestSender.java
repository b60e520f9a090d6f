package com.bytedance.sdk.commonsdk.biz.proguard.network;

import com.bytedance.sdk.commonsdk.biz.proguard.http2.HttpResponse;
import com.bytedance.sdk.commonsdk.biz.proguard.http2.UrlConnectionHttpClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The RequestSender that the exposer's config takes: a GET of the request's URL with its headers
 * and timeouts, on a background thread. A 2xx status is a success; any other status or a failure
 * to connect is tried again, up to the request's retry count, and the last attempt's status and
 * message go to onFailure (-1 when no answer came).
 */
public class UrlConnectionRequestSender implements RequestSender {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final UrlConnectionHttpClient client = new UrlConnectionHttpClient();

    @Override
    public void send(final HttpRequest2 httpRequest, final ResponseListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int status = -1;
                for (int attempt = 0; attempt <= httpRequest.getRetryCount(); attempt++) {
                    HttpResponse response = client.execute("GET", httpRequest.getUrl(), null, httpRequest.headers,
                            httpRequest.connectTimeout, httpRequest.readTimeout);
                    status = response.statusCode;
                    if (status >= 200 && status < 300) {
                        listener.onSuccess();
                        return;
                    }
                }
                listener.onFailure(status, status == -1 ? "no response" : "http status " + status);
            }
        });
    }
}
