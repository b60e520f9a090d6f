package com.bytedance.sdk.commonsdk.biz.proguard.core;

import com.bytedance.sdk.commonsdk.biz.proguard.http2.HttpClient;
import com.bytedance.sdk.commonsdk.biz.proguard.http2.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The crash SDK's HttpClient on HttpURLConnection. A failed request gives status -1 and no body.
 */
public class UrlConnectionHttpClient implements HttpClient {

    @Override
    public HttpResponse post(String url, byte[] body, Map<String, String> headers) {
        return request("POST", url, body, headers);
    }

    @Override
    public HttpResponse get(String url, Map<String, String> headers) {
        return request("GET", url, null, headers);
    }

    private HttpResponse request(String method, String url, byte[] body, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    data.write(buffer, 0, len);
                }
                in.close();
            }
            Map<String, String> responseHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    responseHeaders.put(header.getKey(), header.getValue().get(0));
                }
            }
            return new HttpResponse(status, responseHeaders, data.toByteArray());
        } catch (Throwable e) {
            return new HttpResponse(-1, new HashMap<String, String>(), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
