/*
 * Performs one blocking HTTP exchange per call. execute opens the connection, sets the method,
 * timeouts and headers, and writes the body if there is one. It then gathers the status, headers
 * and whole body into an HttpResponse. get and post fix both timeouts at TIMEOUT_MS.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.http2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HttpClient over HttpURLConnection. Any status is returned as a response; a failure to connect
 * gives status -1 with no headers and no body. Connect and read time out after 30 s unless the
 * caller gives its own timeouts.
 */
public class UrlConnectionHttpClient implements HttpClient {
    public static final int TIMEOUT_MS = 30000;

    @Override
    public HttpResponse post(String url, byte[] body, Map<String, String> headers) {
        return execute("POST", url, body, headers, TIMEOUT_MS, TIMEOUT_MS);
    }

    @Override
    public HttpResponse get(String url, Map<String, String> headers) {
        return execute("GET", url, null, headers, TIMEOUT_MS, TIMEOUT_MS);
    }

    public HttpResponse execute(String method, String url, byte[] body, Map<String, String> headers,
                                int connectTimeout, int readTimeout) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                // Output must be enabled before getOutputStream is called, or that call throws.
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            // Without a body, this call is what sends the request; it blocks until the status line
            // arrives or the read timeout expires.
            int status = connection.getResponseCode();
            Map<String, String> responseHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key, which is skipped. A
                // header sent several times keeps only its first value; of two Set-Cookie lines,
                // only the first survives.
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    responseHeaders.put(header.getKey(), header.getValue().get(0));
                }
            }
            // For a status of 400 or more getInputStream throws, so the error stream is read
            // instead. It can be null when the server sent no body, and readAll then returns an
            // empty array.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new HttpResponse(status, responseHeaders, readAll(in));
        } catch (IOException e) {
            // Also reached for a malformed URL, a timeout or a failed body read, since all of
            // these are IOExceptions.
            return new HttpResponse(-1, null, null);
        } finally {
            // Runs on success and failure alike; by then the body has been read fully into memory.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
