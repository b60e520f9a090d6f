/*
 * Logs each internal error to logcat under the npth tag and then builds a CrashReportEntry with
 * the time, tag, message and, for a throwable, its stack text. It runs the entry through the
 * ENSURE collectors and queues the result for upload. reportMessage uses the tag NPTH_MSG, while
 * reportThrowable takes the caller's tag and uses the throwable's toString as the message.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.core;

import android.util.Log;

import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.EventUploadQueue;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor4.CollectorRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ExceptionFormatter;

/**
 * Reports errors of the SDK itself (tags such as NPTH_CATCH) as ENSURE reports through the event
 * queue. It never throws, so it is safe inside error paths.
 */
public class ErrorLogger implements EventReporter {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    public static ErrorLogger get() {
        return INSTANCE;
    }

    @Override
    public void reportMessage(String message) {
        report("NPTH_MSG", message, null);
    }

    public void reportThrowable(String tag, Throwable throwable) {
        report(tag, throwable == null ? null : throwable.toString(), throwable);
    }

    /**
     * Log.w runs before the try, so the error reaches logcat even when building or queueing the
     * report fails; any Throwable from that part is swallowed.
     */
    private void report(String tag, String message, Throwable throwable) {
        Log.w("npth", tag + ": " + message, throwable);
        try {
            CrashReportEntry entry = new CrashReportEntry();
            entry.put("crash_time", System.currentTimeMillis());
            entry.put("tag", tag);
            entry.put("message", message);
            if (throwable != null) {
                entry.put("data", ExceptionFormatter.getStackTraceString(throwable));
            }
            EventUploadQueue.enqueue(CollectorRegistry.getInstance().collect(CrashType.ENSURE, entry));
        } catch (Throwable ignored) {
        }
    }
}
