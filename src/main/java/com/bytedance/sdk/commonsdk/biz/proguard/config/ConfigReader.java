package com.bytedance.sdk.commonsdk.biz.proguard.config;

import com.bytedance.sdk.commonsdk.biz.proguard.monitor2.MonitorUrls;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Settings of the APM monitor per app id: the report header the host hands in and the upload
 * settings. No app gets its own upload settings, so 0 tells the uploaders to keep their defaults.
 */
public final class ConfigReader {
    private static final Map<String, JSONObject> headers = new ConcurrentHashMap<>();

    public static void setHeader(String appId, JSONObject header) {
        headers.put(appId, header);
    }

    public static JSONObject getHeader(String appId) {
        return headers.get(appId);
    }

    public static List<String> getUrls(String appId, String type) {
        return MonitorUrls.collectUrls;
    }

    public static int getUploadInterval(String appId) {
        return 0;
    }

    public static int getMaxBatch(String appId) {
        return 0;
    }

    /**
     * Queued logs sent per round.
     */
    public static int getBatchSize(String appId) {
        return 100;
    }

    /**
     * Least time between two rounds of queued logs.
     */
    public static long getInterval(String appId) {
        return 120000L;
    }

    public static boolean isEnabled(String appId) {
        return headers.containsKey(appId);
    }
}
