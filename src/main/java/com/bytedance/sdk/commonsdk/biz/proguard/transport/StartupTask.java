/*
 * Posts a one-off job to the background handler that runs a request with the current process info.
 * It then calls runAll on a schedule manager bound to that same handler.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.transport;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.device.SdkState;
import com.bytedance.sdk.commonsdk.biz.proguard.schedule.ScheduleTaskManager;
import com.bytedance.sdk.commonsdk.biz.proguard.runtime.BackgroundHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.runtime.RequestExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ProcessUtils;

/**
 * 执行启动任务
 */
public final class StartupTask implements Runnable {

    public Context context;

    public StartupTask(Context context) {
        this.context = context;
    }

    public static void start(Context context) {
        startDelayed(context, 0);
    }

    /**
     * Only the process whose name equals the package name posts the task; if the name lookup
     * throws, the check is skipped and the task is posted anyway.
     */
    public static void startDelayed(Context context, int delayMillis) {
        try {
            String processName = SdkState.getReporter().getProcessName();
            if ((!processName.equals(context.getPackageName()))) {
                return;
            }
        } catch (Exception ignored) {
        }

        BackgroundHandler.getHandler()
                .postDelayed(
                        new StartupTask(context),
                        delayMillis
                );
    }

    @Override
    public void run() {
        try {
            new RequestExecutor(context).execute(ProcessUtils.getProcessInfo(context));
        } catch (Throwable e) {
            ErrorTracker.reportError(e);
        } finally {
            // Placed in finally so the scheduled tasks run even when the request throws; errors
            // from the request are only reported.
            ScheduleTaskManager.create(BackgroundHandler.getHandler(), context).runAll();
        }
    }
}
