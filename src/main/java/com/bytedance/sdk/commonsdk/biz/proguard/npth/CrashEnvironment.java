package com.bytedance.sdk.commonsdk.biz.proguard.npth;

import com.ralnevan.insight.CrashReport;
import com.ralnevan.insight.MonitorCrash;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.CrashConfigManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Crash config per app id, as the config server sends it: an array of objects such as
 * {"aid": "1", "log_type": {"ensure": 1}, "exception_modules": {"oom_callback": 1}}.
 * A log type is sampled with the rate given for it (0 when absent).
 */
public final class CrashEnvironment {
    public static final Map<String, JSONObject> configs = new ConcurrentHashMap<>();

    public static void loadCrashConfig(JSONArray array, boolean fromServer) {
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject config = array.optJSONObject(i);
            String aid = config == null ? "" : config.optString("aid");
            if (!aid.isEmpty()) {
                configs.put(aid, config);
            }
        }
    }

    /**
     * With save set, the config is also written to disk and each app id's fetch time recorded.
     */
    public static void updateConfig(JSONArray array, boolean save) {
        loadCrashConfig(array, save);
        if (save) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject config = array.optJSONObject(i);
                if (config != null && !config.optString("aid").isEmpty()) {
                    CrashConfigManager.recordConfigTime(config.optString("aid"));
                }
            }
            CrashConfigManager.writeCrashConfig(false, array);
        }
    }

    public static boolean isConfigReady() {
        return !configs.isEmpty();
    }

    /**
     * On once a config is loaded, unless the config turns the SDK off with general.disable = 1.
     */
    public static boolean isEnabled() {
        return isConfigReady() && getInt("general", "disable") != 1;
    }

    public static boolean hasContext(Object context) {
        return configFor(context) != null;
    }

    public static boolean isSampled(Object context, String logType) {
        JSONObject config = configFor(context);
        JSONObject rates = config == null ? null : config.optJSONObject("log_type");
        double rate = rates == null ? 0 : rates.optDouble(logType, 0);
        return rate >= 1 || (rate > 0 && Math.random() < rate);
    }

    /**
     * A value of the current app's config (any loaded config without a current app); 0 when
     * missing.
     */
    public static int getInt(String section, String key) {
        JSONObject config = currentConfig();
        JSONObject part = config == null ? null : config.optJSONObject(section);
        return part == null ? 0 : part.optInt(key, 0);
    }

    public static JSONArray getArray(String section, String key) {
        JSONObject config = currentConfig();
        JSONObject part = config == null ? null : config.optJSONObject(section);
        return part == null ? null : part.optJSONArray(key);
    }

    public static boolean shouldCollectAllTraces() {
        return getInt("exception_modules", "all_traces") == 1;
    }

    static JSONObject configFor(Object context) {
        String aid = null;
        if (context instanceof MonitorCrash) {
            aid = ((MonitorCrash) context).mConfig.aid;
        } else if (context instanceof CrashReport) {
            aid = ((CrashReport) context).getAppId();
        } else if (context instanceof String) {
            aid = (String) context;
        }
        return aid == null ? null : configs.get(aid);
    }

    private static JSONObject currentConfig() {
        JSONObject config = configFor(CrashReport.getCurrentAppId());
        if (config == null && !configs.isEmpty()) {
            config = configs.values().iterator().next();
        }
        return config;
    }
}
