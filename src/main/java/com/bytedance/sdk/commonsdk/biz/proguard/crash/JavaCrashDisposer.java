/*
 * Builds a crash report for the type given at construction, JAVA by default. The entry is filled
 * in a fixed order: base entry, stack, crash file path, the per-app reports taken by folder name,
 * the collector steps, then the process name. The entry then goes to the registered Java callbacks
 * and is turned into JSON by toReport, which subclasses may override. That JSON is dispatched by
 * crash type and handed to the uploader.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash;

import android.content.Context;
import android.os.Looper;

import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.CrashDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.CrashUploader;
import com.bytedance.sdk.commonsdk.biz.proguard.event.CrashEventDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor4.CollectorRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.TaskExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Turns a Java crash into its report: the stack, the per-app reports the handler collected, then
 * every collector step (header, device, activity trail); tells the crash callbacks and listeners,
 * and stores and uploads the report on the npth thread, waiting up to 10 s for it.
 */
public class JavaCrashDisposer implements CrashCallback {
    public final Context context;
    public final CrashType crashType;

    public JavaCrashDisposer(Context context) {
        this(context, CrashType.JAVA);
    }

    protected JavaCrashDisposer(Context context, CrashType crashType) {
        this.context = context;
        this.crashType = crashType;
    }

    @Override
    public boolean shouldIgnore(Throwable tr) {
        return false;
    }

    @Override
    public void onCrash(long crashTime, Thread thread, Throwable tr, String stack, File crashFile, String process, boolean isUnexpected) {
        CrashReportEntry entry = CrashReportEntry.create(crashTime, context, thread, tr);
        if (stack != null) {
            entry.put("data", stack);
        }
        entry.put("crash_file", crashFile.getAbsolutePath());
        // The key is the crash file's parent folder name; takeEvents removes the reports it
        // returns, so a second call for the same folder gets null.
        entry.put("all_data", CrashEventDispatcher.getInstance().takeEvents(crashFile.getParentFile().getName()));
        entry = CollectorRegistry.getInstance().collect(crashType, entry);
        entry.put("process_name", process);
        // The third argument marks a launch crash, and is true only when this disposer was built
        // with CrashType.LAUNCH.
        UncaughtCrashHandler.getInstance().notifyJavaCallbacks(thread, tr, crashType == CrashType.LAUNCH, entry);
        final JSONObject report = toReport(entry);
        CrashDispatcher.dispatch(crashType, report);
        upload(report);
    }

    /**
     * The JSON that is uploaded for the entry.
     */
    protected JSONObject toReport(CrashReportEntry entry) {
        return entry.getJson();
    }

    private void upload(final JSONObject report) {
        final CountDownLatch done = new CountDownLatch(1);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    CrashUploader.getInstance().reportCrash(report);
                } finally {
                    done.countDown();
                }
            }
        };
        // On the TaskExecutor's own thread the task runs inline, because posting it and waiting
        // would block that looper and the latch would just expire after 10 s without any upload.
        if (Looper.myLooper() != null && Looper.myLooper() == TaskExecutor.getInstance().getThread().getLooper()) {
            task.run();
            return;
        }
        TaskExecutor.getInstance().post(task);
        try {
            // The await result and any interrupt are ignored, so onCrash returns after at most 10
            // s whether or not the upload finished; the task's finally counts down even if
            // reportCrash throws.
            done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
    }
}
