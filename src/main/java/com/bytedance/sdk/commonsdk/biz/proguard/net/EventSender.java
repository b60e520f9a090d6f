/*
 * Posts event packs and verify requests through the shared post helper. That helper writes the
 * body and leaves the caller to read the status and disconnect; parse turns a 200 body into JSON.
 * send returns the raw status, so the caller can decide on a retry, or on a downgrade with
 * shouldDowngrade. As a side effect, send may also change config.dropRate.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.net;

import com.bytedance.sdk.commonsdk.biz.proguard.config.SenderConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.sender.SenderHost;
import com.bytedance.sdk.commonsdk.biz.proguard.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talks to the AppLog collection server: posts packs to "service/2/app_log/" and asks
 * "service/2/verify/" whether it has received an event.
 */
public final class EventSender {

    /**
     * Returns the HTTP status, -1 when the server can't be reached. A 200 answer may carry the
     * sampling the server wants ("drop_rate", in 1/10000), which is applied to config.
     */
    public static int send(String[] headers, byte[] payload, SenderConfig config) {
        try {
            // The path is appended directly to config.url, so the URL must already end with a
            // slash.
            HttpURLConnection connection = post(config.url + "service/2/app_log/", headers, payload);
            try {
                int code = connection.getResponseCode();
                if (code == 200) {
                    // Only a 200 body is read; a body that is not JSON makes parse return null,
                    // which leaves dropRate unchanged.
                    JSONObject answer = parse(connection.getInputStream());
                    if (answer != null && answer.has("drop_rate")) {
                        config.dropRate = answer.optInt("drop_rate");
                    }
                }
                return code;
            } finally {
                // Disconnect runs in finally, so the connection is released both on return and
                // when reading throws.
                connection.disconnect();
            }
        } catch (IOException e) {
            Logger.error(e);
            // No HTTP status is -1, so callers can tell an unreachable server apart from any
            // answer.
            return -1;
        }
    }

    /** The server is overloaded (429, 503): the sender should slow down. */
    public static boolean shouldDowngrade(int code) {
        return code == 429 || code == 503;
    }

    /** True when the collection server has received an event of that name for the host's app. */
    public static boolean verifyEvent(SenderHost host, Object params, String eventName) {
        try {
            JSONObject body = new JSONObject();
            body.put("aid", host.sdkContext.appId);
            body.put("event", eventName);
            body.put("params", params);
            HttpURLConnection connection = post(host.config.url + "service/2/verify/",
                    new String[]{"Content-Type", "application/json; charset=utf-8"},
                    body.toString().getBytes(StandardCharsets.UTF_8));
            try {
                // Any status other than 200, or a body that can't be parsed, counts as not
                // verified.
                JSONObject answer = connection.getResponseCode() == 200 ? parse(connection.getInputStream()) : null;
                return answer != null && answer.optBoolean("verified");
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            Logger.error(e);
            return false;
        }
    }

    private static HttpURLConnection post(String url, String[] headers, byte[] payload) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Headers come as name, value pairs, and i + 1 < length stops before a trailing name with
        // no value; for example, a 5-element array sets only two headers.
        for (int i = 0; i + 1 < headers.length; i += 2) {
            connection.setRequestProperty(headers[i], headers[i + 1]);
        }
        // try-with-resources closes the output stream, so the request body is complete before the
        // response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(payload);
        }
        return connection;
    }

    private static JSONObject parse(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new JSONObject(bytes.toString("UTF-8"));
        } catch (JSONException e) {
            return null;
        }
    }
}
