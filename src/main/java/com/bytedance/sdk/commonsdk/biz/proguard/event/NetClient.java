/*
 * Performs one blocking HTTP request with HttpURLConnection. send uses the timeout for both
 * connect and read, sets the method and headers, and writes the JSON body for a POST. A non-2xx
 * code becomes an IOException; otherwise the whole answer is read as UTF-8 text. The finally block
 * disconnects the connection on every path, including thrown ones.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * The HTTP client of an AppLog instance.
 */
public class NetClient {
    /**
     * Values for the method argument; any value other than METHOD_POST is sent as GET.
     */
    public static final byte METHOD_GET = 0;
    public static final byte METHOD_POST = 1;

    /**
     * Sends the body (POST) and returns the answer as text. With compress the body is sent gzipped.
     * Throws IOException when the server answers other than 2xx.
     */
    public String send(byte method, String url, JSONObject body, Map<String, String> headers, byte respType,
                       boolean compress, int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod(method == METHOD_POST ? "POST" : "GET");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // A GET, or a POST without body, writes nothing and goes straight to reading the
            // response code.
            if (method == METHOD_POST && body != null) {
                connection.setDoOutput(true);
                if (compress) {
                    connection.setRequestProperty("Content-Encoding", "gzip");
                }
                // Closing the gzip stream writes its trailer, so the try-with-resources must end
                // before the response code is read.
                try (OutputStream out = compress ? new GZIPOutputStream(connection.getOutputStream()) : connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the answer in 4096-byte chunks until read signals the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
