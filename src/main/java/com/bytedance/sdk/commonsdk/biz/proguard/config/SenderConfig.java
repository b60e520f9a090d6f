package com.bytedance.sdk.commonsdk.biz.proguard.config;

import android.content.SharedPreferences;

/**
 * How an AppLog instance sends: the collection server (setting "shiguang.applog.url"), the send
 * interval, and the sampling the server asks for (dropRate in 1/10000, at most maxPerWindow packs
 * a window while sampling).
 */
public class SenderConfig {
    public final SharedPreferences prefs;
    public final String url;
    public volatile boolean launchOverride;
    public volatile int dropRate;
    public long windowStartTime;
    public int windowCount;
    public int maxPerWindow = 100;

    public SenderConfig(SharedPreferences prefs) {
        this.prefs = prefs;
        this.url = System.getProperty("shiguang.applog.url", "https://applog.example/");
    }

    public long getWindowMillis() {
        return 60000L;
    }
}
