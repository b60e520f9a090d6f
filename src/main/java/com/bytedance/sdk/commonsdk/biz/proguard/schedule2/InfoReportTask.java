/*
 * Sends one report of device info through DataReporter. start() posts restartRunnable after 100
 * ms. That runnable removes other pending posts of itself from the TaskExecutor handler and then
 * hands TaskExecutor a new task with a 0 ms initial delay, a 30,000 ms interval and the app
 * context. run() gathers the report map, passes it with EventConfig's report config to the
 * reporter and swallows any throwable. run() posts no further run itself.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.schedule2;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.DataReporter;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.TaskExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.model.EventConfig;

import java.util.Map;

public class InfoReportTask extends RepeatableTask {
    public static Runnable restartRunnable = new Runnable() {
        @Override
        public void run() {
            // Other pending posts of this same runnable are removed, so several quick start()
            // calls can fold into one new task.
            TaskExecutor.getInstance().getHandler().removeCallbacks(this);
            TaskExecutor.getInstance().execute(
                    new InfoReportTask(
                            TaskExecutor.getInstance().getHandler(),
                            0L,
                            30 * 1000L,
                            AppContext.getContext()));
        }
    };


    public Context context;

    public InfoReportTask(Handler handler, long initialDelay, long interval,
                          Context context) {
        super(handler, initialDelay, interval);
        this.context = context;
    }

    public static void start() {
        TaskExecutor.getInstance().postDelayed(restartRunnable, 100);
    }

    @Override
    public void run() {
        // If fetching the info throws, this stays null and the report is still attempted with
        // null.
        Map<String, Object> reportInfo = null;
        try {
            reportInfo = AppContext.getDeviceInfo().getReportInfo();
        } catch (Throwable t) {
        }

        // Any throwable from the reporter is caught, so run() never throws into the handler's
        // looper.
        try {
            DataReporter.getInstance().report(
                    reportInfo,
                    EventConfig.getReportConfig());
        } catch (Throwable t) {
        }
    }
}
