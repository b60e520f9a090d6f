/*
 * A lazily created singleton over the "only_id" preferences file. It returns null for keys never
 * stored and writes with apply, so a value is visible at once and reaches disk in the background.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored device identifiers, in the preferences file "only_id".
 */
public final class SharedPreferencesHelper {
    private static volatile SharedPreferencesHelper instance;
    private final SharedPreferences prefs;

    private SharedPreferencesHelper(Application application) {
        prefs = application.getSharedPreferences("only_id", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesHelper getInstance(Application application) {
        // Double-checked locking on the volatile field; once the instance exists, the application
        // passed on later calls is ignored.
        if (instance == null) {
            synchronized (SharedPreferencesHelper.class) {
                if (instance == null) {
                    instance = new SharedPreferencesHelper(application);
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
