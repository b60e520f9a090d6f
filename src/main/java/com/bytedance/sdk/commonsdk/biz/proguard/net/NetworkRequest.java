/*
 * Runs an HTTP GET on ThreadPools.executor and hands the outcome back on the main thread. execute
 * either sends at once or registers the request with its handler while the handler has no token.
 * resume does the network work, including at most one retry. deliver parses a 200 body with the
 * subclass's parse and calls callback. status and result are written only on the main thread, just
 * before callback runs.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.commonsdk.biz.proguard.auth.RequestHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.event.ThreadPools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.message.BasicHttpRequest;

/**
 * An HTTP GET whose result (T, parsed from a 200 body) goes to callback on the main thread. With
 * a handler K, the request first waits for the handler's token, is signed by it, and is sent once
 * more after the handler refreshed its token when it asks to retry (a 401/403 for an auth token).
 */
public abstract class NetworkRequest<T, K extends RequestHandler> {
    /**
     * Made from the main looper when the class loads, so every delivery runs on the main thread,
     * whichever thread sent the request.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String url;
    public final K handler;
    public HttpResponse status;
    public T result;

    public NetworkRequest(String url, K handler) {
        this.url = url;
        this.handler = handler;
    }

    public abstract T parse(String body) throws Exception;

    public abstract void callback(String url, T result, HttpResponse status);

    public void execute(Context context) {
        // Without a token the request is only added as a listener of the handler; nothing is sent
        // until resume is called.
        if (handler != null && !handler.hasToken()) {
            handler.addListener(this);
        } else {
            resume(context);
        }
    }

    /** Sends on a pool thread. */
    public void resume(Context context) {
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = send();
                // The second send happens at most once: if it fails too, that response is
                // delivered as it is, so a token refresh can't loop.
                if (handler != null && handler.shouldRetry(NetworkRequest.this, response)
                        && handler.refreshToken(NetworkRequest.this)) {
                    response = send();
                }
                deliver(response);
            }
        });
    }

    /**
     * Reports an error code without any network call, through the same main-thread path; because
     * the code is not 200, parse is skipped and callback gets a null result.
     */
    public void fail(int code, String message) {
        deliver(new HttpResponse(code, message, null));
    }

    private HttpResponse send() {
        // processUrl runs on every send, so a retry after refreshToken gets its URL rebuilt.
        String target = handler == null ? url : handler.processUrl(url);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            try {
                if (handler != null) {
                    // The handler adds its headers to a BasicHttpRequest; they are then copied
                    // onto the connection before onConnection receives it.
                    BasicHttpRequest request = new BasicHttpRequest("GET", target);
                    handler.onRequest(this, request);
                    for (Header header : request.getAllHeaders()) {
                        connection.addRequestProperty(header.getName(), header.getValue());
                    }
                    handler.onConnection(this, connection);
                }
                int code = connection.getResponseCode();
                // getInputStream throws for statuses of 400 and above, so those bodies are read
                // from the error stream instead; this way a 401 body still reaches the handler and
                // the callback.
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                return new HttpResponse(code, connection.getResponseMessage(), read(in));
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return new HttpResponse(-101, e.getMessage(), null);
        }
    }

    private void deliver(final HttpResponse response) {
        T parsed = null;
        if (response.code == 200) {
            try {
                // If parsing fails, the result stays null while the 200 status still reaches
                // callback.
                parsed = parse(response.body);
            } catch (Exception ignored) {
            }
        }
        final T value = parsed;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                status = response;
                result = value;
                callback(url, value, response);
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
