/*
 * Keeps the crash SDK's process-wide state in static fields, which the rest of the SDK reads
 * through static getters. init(Application, Context) overwrites the context and application and
 * takes the start times again. init(Context, ICommonParams) only fills a missing context or
 * application and installs the host's common params into the shared ConfigManager. The session id
 * and device id come from those params, and a random per-process id is used when the session id is
 * missing. The device id store is built lazily on first use from whatever context is set at that
 * moment.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICommonParams;
import com.bytedance.sdk.commonsdk.biz.proguard.http2.HttpClient;
import com.bytedance.sdk.commonsdk.biz.proguard.http2.UrlConnectionHttpClient;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CallbackManager;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.Npth2;
import com.bytedance.sdk.commonsdk.biz.proguard.runtime.DeviceIdStore;
import com.bytedance.sdk.commonsdk.biz.proguard.util.AppInfoProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Process-wide state of the crash SDK: the context, the start time, the config manager and the
 * shared helpers every collector and uploader reads.
 */
public final class AppContext {
    private static volatile Application application;
    private static volatile Context context;
    /**
     * Taken at class load and taken again by init(Application, Context), so values read before
     * that call differ from those read after.
     */
    private static long startTime = System.currentTimeMillis();
    private static long startUptime = SystemClock.uptimeMillis();
    /**
     * Random per process; getSessionId falls back to it.
     */
    private static final String localSessionId = UUID.randomUUID().toString();
    private static final ConfigManager configManager = new ConfigManager();
    /**
     * Returned directly by getAppExtras, so every caller reads and writes this one map.
     */
    private static final Map<String, String> appExtras = new HashMap<>();
    private static final HttpClient httpClient = new UrlConnectionHttpClient();
    private static final DeviceInfo deviceInfo = new DeviceInfo();
    private static volatile DeviceIdStore deviceIdStore;
    private static volatile String business;
    public static volatile boolean launchScanEnabled = true;
    public static volatile boolean nativeEnabled;
    public static volatile boolean nativeMonitorEnabled;
    public static volatile boolean blockMonitorEnabled;

    private AppContext() {
    }

    public static void init(Application app, Context ctx) {
        application = app;
        // Overwrites any context set earlier, unlike the other init.
        context = ctx;
        startTime = System.currentTimeMillis();
        startUptime = SystemClock.uptimeMillis();
    }

    /**
     * Used by CrashReport: keeps an earlier context and installs the host's common params.
     */
    public static void init(Context ctx, ICommonParams params) {
        // A context from an earlier init is kept; ctx is used only when none was set.
        if (context == null) {
            context = ctx;
        }
        if (application == null) {
            // The application context is preferred. ctx itself counts only when it is an
            // Application; otherwise application stays null.
            Context appContext = ctx.getApplicationContext();
            if (appContext instanceof Application) {
                application = (Application) appContext;
            } else if (ctx instanceof Application) {
                application = (Application) ctx;
            }
        }
        // Replaces any earlier params on each call.
        configManager.setCommonParams(params);
    }

    public static Context getContext() {
        // Null until one of the init methods has run.
        return context != null ? context : application;
    }

    public static Application getApplication() {
        return application;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static long getStartUptime() {
        return startUptime;
    }

    public static String getSessionId() {
        ICommonParams params = configManager.getCommonParams();
        String sessionId = params == null ? null : params.getSessionId();
        // A missing params object and an empty session id both fall back to localSessionId.
        return TextUtils.isEmpty(sessionId) ? localSessionId : sessionId;
    }

    public static boolean isMiniProgram() {
        return false;
    }

    public static Map<String, String> getAppExtras() {
        return appExtras;
    }

    public static String getBusiness() {
        return business;
    }

    public static boolean shouldCheckInnerNpth() {
        return true;
    }

    public static ConfigManager getConfigManager() {
        return configManager;
    }

    public static CallbackManager getCallbackCenter() {
        // getCallbackCenter and getFilterHolder both return the same manager from Npth2.
        return Npth2.getCallbackManager();
    }

    public static CallbackManager getFilterHolder() {
        return Npth2.getCallbackManager();
    }

    public static HttpClient getHttpClient() {
        return httpClient;
    }

    public static DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public static DeviceIdStore getDeviceIdStore() {
        // Double-checked creation: the volatile field lets the unlocked read see a fully built
        // store, and the lock keeps two threads from building two. The store takes the context
        // that is current at the first call.
        if (deviceIdStore == null) {
            synchronized (AppContext.class) {
                if (deviceIdStore == null) {
                    deviceIdStore = new DeviceIdStore(getContext());
                }
            }
        }
        return deviceIdStore;
    }

    /**
     * For example 1700000000000_java, or 1700000000000_launch_oom_ignore for an ignored launch OOM.
     */
    public static String getCrashDirName(long time, CrashType type, boolean isOom, boolean ignored) {
        return time + "_" + type.getName() + (isOom ? "_oom" : "") + (ignored ? "_ignore" : "");
    }

    public static String getCrashFileName(long time, CrashType type, boolean isOom, boolean ignored) {
        // Adds .npth to the directory name, e.g. 1700000000000_java.npth.
        return getCrashDirName(time, type, isOom, ignored) + ".npth";
    }

    /**
     * Folder of this process's own files, named by its start time.
     */
    public static String getDirName() {
        // Uses the current startTime, so the name changes once init(Application, Context) runs.
        return "process_" + startTime;
    }

    public static void setLaunchScanEnabled(boolean enabled) {
        launchScanEnabled = enabled;
    }

    public static void setNativeEnabled(boolean enabled) {
        nativeEnabled = enabled;
    }

    public static void setNativeMonitorEnabled(boolean enabled) {
        nativeMonitorEnabled = enabled;
    }

    public static void setBlockMonitorEnabled(boolean enabled) {
        blockMonitorEnabled = enabled;
    }

    /**
     * The device as the host's common params describe it.
     */
    public static final class DeviceInfo {
        public String getDeviceId() {
            ICommonParams params = configManager.getCommonParams();
            // Null until common params are installed.
            return params == null ? null : params.getDeviceId();
        }

        public Map<String, Object> getReportInfo() {
            // Copied into a new map so the puts below leave the provider's map as it was; the
            // fixed keys override any same-named keys from the app info.
            Map<String, Object> info = new HashMap<>(AppInfoProvider.getAppInfo(getContext()));
            info.put("device_id", getDeviceId());
            info.put("os", "Android");
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("device_model", Build.MODEL);
            info.put("device_brand", Build.BRAND);
            return info;
        }
    }
}
