package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import android.content.Context;
import android.os.Handler;

import android.text.TextUtils;

import com.ralnevan.insight.CrashReport;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor.ConfigSync;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.DataReporter;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.TaskExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.schedule2.ScheduleTaskManager;
import com.bytedance.sdk.commonsdk.biz.proguard.util.AppInfoProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashDirectory;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ProcessUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.model.EventConfig;

/**
 * 异步执行的崩溃监控初始化任务
 */
public final class NativeCrashInitTask implements Runnable {
    /**
     * Context used for the process check and for the scheduled tasks.
     */
    public Context context;
    /**
     * Set once a run has finished, so the crash handler knows the crash folders are ready.
     */
    public static volatile boolean finished;

    public NativeCrashInitTask(Context context) {
        this.context = context;
    }

    public static boolean isFinished() {
        return finished;
    }

    public static void start(Context context) {
        startDelayed(context, 0);
    }

    public static void startDelayed(Context context, int delay) {
        TaskExecutor.getInstance().postDelayed(new NativeCrashInitTask(context), delay);
    }

    /**
     * True when the current app's header carries an auth token, or when this is not the main process.
     */
    public static boolean shouldSkipInit() {
        return !TextUtils.isEmpty(CrashReport.getAuthToken(CrashReport.getCurrentAppId()))
                || !ProcessUtils.isMainProcess(AppContext.getContext());
    }

    @Override
    public void run() {
        try {
            // Sync failures are ignored so the rest of init still runs.
            ConfigSync.sync();
        } catch (Throwable ignore) {
        }

        try {
            // Only the main process registers the monitor crash directory; other processes call
            // NativeImpl.OooOoo0() instead.
            if (ProcessUtils.isMainProcess(context)) {
                CrashReport.register(CrashDirectory.createMonitorCrash(context));
            } else {
                NativeImpl.OooOoo0();
            }
        } catch (Throwable e) {
            ErrorTracker.reportError(e);
        } finally {
            // Runs even if registration threw. Scheduled tasks start only when both the handler
            // and the current crash are non-null.
            DataReporter.getInstance().report(AppInfoProvider.getAppInfo(context), EventConfig.getDefaultReportConfig());

            Handler handler = TaskExecutor.getInstance().getHandler();
            if (handler != null && CrashReport.getCurrentCrash() != null) {
                ScheduleTaskManager.create(handler, context).executeTasks();
            }
            finished = true;
        }
    }
}
