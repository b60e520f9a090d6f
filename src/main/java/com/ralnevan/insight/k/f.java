package com.ralnevan.insight.k;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.ApiResponse;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.MultipartHttpConnection;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.RequestSender;
import com.bytedance.sdk.commonsdk.biz.proguard.http2.HttpResponse;
import com.bytedance.sdk.commonsdk.biz.proguard.runtime.ApmConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Network side of the crash uploads: JSON posts (plain or gzip) through the RequestSender the host
 * set, else through AppContext's HttpClient, and gzip multipart posts with attached files. An
 * upload counts as delivered when the server answers {"message": "success"}; any failure gives
 * status 207, the one ApiResponse treats as failed.
 */
public final class f {
    private static volatile RequestSender sender;

    /**
     * Sets the sender that carries the JSON posts instead of the built-in HttpClient.
     */
    public static void OooO(RequestSender requestSender) {
        sender = requestSender;
    }

    /**
     * URL of events and Java crashes.
     */
    public static String OooOoO0() {
        return new ApmConfig().getCrashUrl();
    }

    /**
     * URL of direct uploads (ANR, Dart).
     */
    public static String OooOo00() {
        return new ApmConfig().getCrashUrl();
    }

    /**
     * URL of reports with attached files.
     */
    public static String OooOoO() {
        return new ApmConfig().getCrashUrl();
    }

    /**
     * URL of file-list uploads.
     */
    public static String OooOo0o() {
        return new ApmConfig().getCrashUrl();
    }

    /**
     * Stored reports are encrypted once the host has set an Encryptor.
     */
    public static boolean OooOOo0() {
        return AppContext.getConfigManager().getEncryptImpl() != null;
    }

    /**
     * Posts the bytes and returns the answer, or null when the post failed.
     */
    public static byte[] OooOO0o(String url, Map<String, String> headers, byte[] body) {
        RequestSender requestSender = sender;
        if (requestSender != null) {
            String answer = requestSender.send(url, body);
            return answer == null ? null : answer.getBytes(StandardCharsets.UTF_8);
        }
        Map<String, String> allHeaders = new HashMap<>();
        allHeaders.put("Content-Type", "application/json; charset=utf-8");
        if (headers != null) {
            allHeaders.putAll(headers);
        }
        HttpResponse response = AppContext.getHttpClient().post(url, body, allHeaders);
        return response.statusCode == 200 ? response.getData() : null;
    }

    public static ApiResponse OooO0OO(String url, String body) {
        return OooO0Oo(url, body, false);
    }

    /**
     * Posts a JSON body, gzip-compressed when asked.
     */
    public static ApiResponse OooO0Oo(String url, String body, boolean gzip) {
        try {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            Map<String, String> headers = new HashMap<>();
            if (gzip) {
                ByteArrayOutputStream compressed = new ByteArrayOutputStream();
                GZIPOutputStream out = new GZIPOutputStream(compressed);
                out.write(bytes);
                out.close();
                bytes = compressed.toByteArray();
                headers.put("Content-Encoding", "gzip");
            }
            return toResponse(OooOO0o(url, headers, bytes));
        } catch (Throwable e) {
            return new ApiResponse(207, e);
        }
    }

    /**
     * Posts the JSON as field "json" and the files, zipped, as field "file" in one gzip
     * multipart body.
     */
    public static ApiResponse OooO0o(String url, String body, File... files) {
        try {
            MultipartHttpConnection connection = new MultipartHttpConnection(url, "UTF-8", null, true);
            connection.addFormField("json", body, false);
            connection.addFiles("file", files);
            return toResponse(connection.finish().getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            return new ApiResponse(207, e);
        }
    }

    /**
     * Uploads the files at the paths, with the folder, prefix and name they are filed under.
     */
    public static boolean OooOO0O(String url, String appDir, String prefix, String name, List<String> paths) {
        try {
            File[] files = new File[paths.size()];
            for (int i = 0; i < files.length; i++) {
                files[i] = new File(paths.get(i));
            }
            MultipartHttpConnection connection = new MultipartHttpConnection(url, "UTF-8", null, true);
            connection.addTextField("app_dir", appDir);
            connection.addTextField("prefix", prefix);
            connection.addTextField("name", name);
            connection.addFiles("file", files);
            return toResponse(connection.finish().getBytes(StandardCharsets.UTF_8)).isSuccess();
        } catch (Throwable e) {
            return false;
        }
    }

    private static ApiResponse toResponse(byte[] answer) {
        if (answer == null) {
            return new ApiResponse(207, (Throwable) null);
        }
        try {
            JSONObject json = new JSONObject(new String(answer, StandardCharsets.UTF_8));
            return new ApiResponse("success".equals(json.optString("message")) ? 0 : 207, json);
        } catch (Throwable e) {
            return new ApiResponse(207, e);
        }
    }
}
