package com.bytedance.sdk.commonsdk.biz.proguard.npth;

import com.bytedance.sdk.commonsdk.biz.proguard.report.SettingKeys;

import org.json.JSONObject;

/**
 * How often the config of one app id is fetched again: fetch_setting (1 or absent = on) and
 * fetch_setting_interval in seconds (one hour when absent).
 */
public final class ConfigRules {
    public static boolean isEnabled(String aid) {
        JSONObject config = CrashEnvironment.configFor(aid);
        return config != null && config.optInt(SettingKeys.fetchSettingKey, 1) == 1;
    }

    public static long getIntervalMillis(String aid) {
        JSONObject config = CrashEnvironment.configFor(aid);
        return (config == null ? 3600L : config.optLong(SettingKeys.fetchSettingIntervalKey, 3600L)) * 1000L;
    }
}
