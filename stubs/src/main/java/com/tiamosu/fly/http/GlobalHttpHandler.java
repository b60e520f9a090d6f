// Stand-in for the Fly framework (com.tiamosu.fly, not served): the hook that sees every request
// and response of the Fly OkHttpClient (ClientModule.createOkHttpClient installs it).
package com.tiamosu.fly.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    /**
     * Returns the request to send in place of the given one.
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    /**
     * Returns the response the caller receives in place of the given one.
     */
    Response onHttpResultResponse(Interceptor.Chain chain, Response response);
}
