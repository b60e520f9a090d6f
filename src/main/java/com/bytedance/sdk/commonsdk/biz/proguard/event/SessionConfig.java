package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.content.SharedPreferences;

import com.bytedance.applog.InitConfig;

/**
 * What the session code of an AppLog instance reads: its start settings, its app-level and
 * session preferences, and whether the app is in the background.
 */
public class SessionConfig {
    public final InitConfig initConfig;
    public final SharedPreferences appPrefs;
    public final SharedPreferences sessionPrefs;
    public volatile boolean inBackground;

    public SessionConfig(InitConfig initConfig, SharedPreferences appPrefs, SharedPreferences sessionPrefs) {
        this.initConfig = initConfig;
        this.appPrefs = appPrefs;
        this.sessionPrefs = sessionPrefs;
    }
}
