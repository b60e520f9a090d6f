/*
 * Keeps the crash-reporting configuration on disk and decides when it must be fetched again.
 * loadConfig reads a stored JSON array from the app's base directory and passes it to
 * CrashEnvironment, once per process and only after Npth2 reports that it is initialized.
 * configTimes maps each config key to the millisecond time it was last recorded.
 * shouldUpdateConfig lazily reads that map from a second file and compares each entry's age
 * against a per-key interval. writeCrashConfig saves both the array and the map, and
 * updateIfNeeded and updateAsync run load-then-check, either on the caller's thread or on the
 * TaskExecutor thread.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.ConfigRules;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashEnvironment;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.Npth2;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.TaskExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ConfigFileIO;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.util.PathUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.model.EventConfig;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class CrashConfigManager {
    /**
     * Holds, for each key, the last-fetch time as a decimal millisecond string. It stays null
     * until it is first read from the invalid-config file or first recorded.
     */
    public static Map<String, String> configTimes;
    /**
     * Set to true when a load attempt starts and never reset here, so it stays true even when the
     * file is missing or parsing fails.
     */
    public static volatile boolean loading;
    /**
     * Becomes true only after the stored array was parsed and applied, and from then on every
     * loadConfig call does nothing.
     */
    public static volatile boolean loaded;
    public static File invalidConfigFile;
    public static String logTag = "npth";

    public static String exceptionModulesKey = "exception_modules";


    public static void writeCrashConfig(boolean enableHeader, JSONArray array) {
        try {
            File configFile = new File(PathUtils.getBaseDir(AppContext.getContext()), "apminsight/configCrash/configFile");
            ConfigFileIO.writeJson(configFile, array, false);
        } catch (IOException e) {
        }
        // The map write has its own try, so a failure storing the array still lets the times be
        // saved.
        try {
            File configFile = getInvalidConfigFile();
            ConfigFileIO.writeMap(configFile, configTimes);
        } catch (Throwable e) {
        }
    }

    public static boolean isLoaded() {
        return loaded;
    }

    /**
     * Returns true when the map is missing, holds fewer entries than EventConfig requires, or
     * lacks a required key. It also returns true when any enabled key is older than its interval,
     * or on any unexpected error. Example: a key recorded at 1,000 ms with a 600,000 ms interval
     * becomes stale once now passes 601,000.
     */
    public static boolean shouldUpdateConfig(boolean enableHeader) {

        final File configFile = getInvalidConfigFile();
        try {
            if (configTimes == null) {
                configTimes = ConfigFileIO.readMap(configFile);
            }

            // A null read means nothing is stored yet. An empty map is installed so that
            // recordConfigTime has somewhere to write, and an update is requested.
            if (configTimes == null) {
                configTimes = new HashMap<>();
                return true;
            }

            if (configTimes.size() < EventConfig.getRequiredCount()) {
                return true;
            }

            for (String key : EventConfig.getRequiredKeys()) {
                if (!configTimes.containsKey(key)) {
                    return true;
                }
            }

            long now = System.currentTimeMillis();
            boolean interval = false;

            for (Map.Entry<String, String> entry : configTimes.entrySet()) {
                try {
                    // The time is decoded before the enabled check, so a malformed value on a
                    // disabled key is still logged and skipped.
                    long time = Long.decode(entry.getValue());
                    if (!ConfigRules.isEnabled(entry.getKey())) {
                        continue;
                    }
                    // Once interval is true it stays true, and the loop goes on only to decode and
                    // log the remaining entries.
                    if (interval || now - time > ConfigRules.getIntervalMillis(entry.getKey())) {
                        interval = true;
                    }
                } catch (Throwable ignored) {
                    ErrorTracker.logError(ignored);
                }
            }
            ErrorTracker.logInfo(interval ? "config should be updated" : "config should not be updated");
            return interval;
        } catch (Throwable e) {
            Log.e("npth", "err", e);
            return true;
        }
    }

    public static void loadConfig() {
        try {
            if (!loaded && Npth2.isInited()) {
                loading = true;
                File configFile = new File(PathUtils.getBaseDir(AppContext.getContext()), "apminsight/configCrash/configFile");

                // A missing file returns with loaded still false, so the next call tries again.
                if (!configFile.exists()) return;
                String str = ConfigFileIO.readText(configFile);
                JSONArray array = new JSONArray(str);
                CrashEnvironment.loadCrashConfig(array, false);
                loaded = true;
            }
        } catch (Throwable ignore) {
        }
    }

    public static boolean isLoading() {
        return loading;
    }

    /**
     * The load runs first so that a stored config is applied before deciding whether to schedule a
     * fresh fetch.
     */
    public static void updateIfNeeded() {
        loadConfig();
        if (shouldUpdateConfig(false)) {
            ApmConfigFetcher.schedule();
        }
    }

    public static void updateAsync() {
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                loadConfig();
                if (shouldUpdateConfig(false)) {
                    ApmConfigFetcher.schedule();
                }
            }
        });
    }

    /**
     * Empties the map in place instead of nulling it, so shouldUpdateConfig does not reread the
     * file and judges the empty map instead.
     */
    public static void clearConfigTimes() {
        if (configTimes != null) {
            configTimes.clear();
        }
    }

    public static void recordConfigTime(String key) {
        if (configTimes == null) {
            configTimes = new HashMap<>();
        }
        // The stamp lives only in memory until the next writeCrashConfig saves the map.
        configTimes.put(key, String.valueOf(System.currentTimeMillis()));
    }

    @NonNull
    public static File getInvalidConfigFile() {
        // The path is resolved once from AppContext's context and then cached, so that context
        // must be available on the first call.
        if (invalidConfigFile == null) {
            invalidConfigFile = new File(PathUtils.getBaseDir(AppContext.getContext()), "apminsight/configCrash/configInvalid");
        }
        return invalidConfigFile;
    }

}
