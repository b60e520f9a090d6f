package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.CrashConfigManager;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.CrashUploader;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor4.CollectorRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.TaskExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;

/**
 * The ANR watch on the Java side (the native one is absent): while started, the npth thread posts
 * a tick to the main thread every 5 s; a tick still waiting 5 s later means the main thread is
 * blocked, which is reported once per stall as an ANR with the main thread's stack.
 */
public final class ConfigSync {
    public static final long CHECK_MILLIS = 5000L;
    private static volatile ConfigSync instance;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean started;
    private volatile boolean tickDone = true;
    private volatile boolean stallReported;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tickDone = true;
        }
    };

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (!tickDone) {
                if (!stallReported) {
                    stallReported = true;
                    Thread main = Looper.getMainLooper().getThread();
                    StringBuilder stack = new StringBuilder("main thread blocked\n");
                    for (StackTraceElement element : main.getStackTrace()) {
                        stack.append("\tat ").append(element).append('\n');
                    }
                    reportAnr(context, System.currentTimeMillis(), stack.toString(), main.getName());
                }
            } else {
                tickDone = false;
                stallReported = false;
                mainHandler.post(tick);
            }
            TaskExecutor.getInstance().postDelayed(this, CHECK_MILLIS);
        }
    };

    private ConfigSync(Context context) {
        this.context = context;
    }

    public static ConfigSync getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigSync.class) {
                if (instance == null) {
                    instance = new ConfigSync(context);
                }
            }
        }
        return instance;
    }

    public synchronized void start() {
        if (!started) {
            started = true;
            tickDone = true;
            TaskExecutor.getInstance().post(check);
        }
    }

    public synchronized void stop() {
        started = false;
        TaskExecutor.getInstance().removeCallbacks(check);
    }

    /**
     * Builds an ANR report around the given stack text and uploads it directly.
     */
    public static void reportAnr(Context context, long time, String data, String threadName) {
        try {
            CrashReportEntry entry = CrashReportEntry.create(time, context, data);
            entry.put("crash_thread_name", threadName);
            entry = CollectorRegistry.getInstance().collect(CrashType.ANR, entry);
            CrashUploader.getInstance().reportAnr(entry.getJson(), time, true);
        } catch (Throwable e) {
            ErrorTracker.logError(e);
        }
    }

    /**
     * The npth thread's loop threw; its handler thread restarts the loop.
     */
    public static void onLoopException() {
        ErrorTracker.log("npth thread loop restarted after an exception");
    }

    /**
     * Loads the stored crash config before the init task goes on.
     */
    public static void sync() {
        CrashConfigManager.loadConfig();
    }
}
