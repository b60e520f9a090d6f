// Stand-in for the ByteDance APM sdk_monitor facade SDKMonitor (not served). It does what the
// facade does with the pipeline the tree carries: each monitor call becomes a log in the app
// id's LogBuffer (flushed to SQLite), and the app id's PeriodicLogUploader sends the stored logs
// through MonitorReporter and an HTTP LogTransport that this facade hands in.
package com.bytedance.framwork.core.apm;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigReader;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor.LogBuffer;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor.PeriodicLogUploader;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor2.LogRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor2.LogTransport;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor2.SendResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class SDKMonitor {
    public final String appId;
    public final LogBuffer logBuffer;
    public final PeriodicLogUploader uploader;

    /** Starts monitoring for the app id; the header goes with every upload. */
    public SDKMonitor(Context context, String appId, JSONObject header) {
        this.appId = appId;
        ConfigReader.setHeader(appId, header);
        LogRegistry.registerTransport(appId, new HttpTransport());
        logBuffer = new LogBuffer(context, appId);
        uploader = new PeriodicLogUploader(context, appId);
        SDKMonitorUtils.register(appId, this);
        logBuffer.start();
        uploader.start();
    }

    public void monitorService(String serviceName, int status, JSONObject category, JSONObject metric,
                               JSONObject extra, JSONObject tags, long timestamp) {
        JSONObject log = new JSONObject();
        try {
            log.put("service", serviceName);
            log.put("status", status);
            log.put("category", category);
            log.put("metric", metric);
            log.put("extra", extra);
            log.put("tags", tags);
        } catch (Exception ignored) {
        }
        log(serviceName, "service_monitor", log, timestamp);
    }

    public void monitorCommonLogInternal(String logType, JSONObject data, long timestamp) {
        log(logType, logType, data == null ? new JSONObject() : data, timestamp);
    }

    public void monitorApiError(long timestamp, long duration, String url, String domain, String message,
                                int statusCode, JSONObject extra) {
        log(url, "api_error", apiLog(duration, url, domain, message, statusCode, extra), timestamp);
    }

    public void monitorSLA(long timestamp, long duration, String url, String domain, String message,
                           int statusCode, JSONObject extra) {
        log(url, "api_all", apiLog(duration, url, domain, message, statusCode, extra), timestamp);
    }

    private static JSONObject apiLog(long duration, String url, String domain, String message, int statusCode,
                                     JSONObject extra) {
        JSONObject log = new JSONObject();
        try {
            log.put("duration", duration);
            log.put("uri", url);
            log.put("domain", domain);
            log.put("message", message);
            log.put("status", statusCode);
            log.put("extra", extra);
        } catch (Exception ignored) {
        }
        return log;
    }

    private void log(String key, String logType, JSONObject log, long timestamp) {
        try {
            log.put("log_type", logType);
            log.put("timestamp", timestamp);
        } catch (Exception ignored) {
        }
        logBuffer.log(key, logType, log);
    }

    /** Posts the logs as JSON; the server's JSON answer and status come back as the result. */
    static class HttpTransport implements LogTransport {
        @Override
        public SendResult sendLog(String url, byte[] logs) {
            SendResult result = new SendResult();
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(logs);
                out.close();
                result.statusCode = connection.getResponseCode();
                InputStream in = result.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while (in != null && (len = in.read(buffer)) != -1) {
                    body.write(buffer, 0, len);
                }
                result.body = body.size() == 0 ? null : new JSONObject(body.toString("UTF-8"));
            } catch (Exception e) {
                if (result.statusCode == 0) {
                    result.statusCode = -1;
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return result;
        }
    }
}
