/*
 * Handles uncaught Java exceptions by building a report entry from the timestamp, thread and
 * throwable, then recording the crash under the record directory. It then passes the entry through
 * the collector registry for the JAVA crash type and uploads the JSON of the entry the registry
 * returns. Recording happens before collection and upload.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash2;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.CrashUploader;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor4.CollectorRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashRecorder;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;
import com.bytedance.sdk.commonsdk.biz.proguard.util.PathUtils;

public class CrashReporter implements CrashHandler {

    public Context context;

    public CrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldHandle(Throwable throwable) {
        // Accepts every throwable, so this handler never declines a crash.
        return true;
    }

    @Override
    public void handleUncaughtException(long timestamp, Thread thread, Throwable throwable) {
        final CrashReportEntry reportInfo = CrashReportEntry.create(timestamp, context, thread, throwable);
        // Tags the record with the name of the thread running this handler, which can differ from
        // the thread parameter.
        CrashRecorder.record(PathUtils.getRecordDir(context), CrashType.JAVA, Thread.currentThread().getName());
         final CrashReportEntry assembledInfo = CollectorRegistry.getInstance().collect(CrashType.JAVA, reportInfo);
        // Uploads the entry returned by the collector, not the initial reportInfo.
        CrashUploader.getInstance().reportCrash(assembledInfo.getJson());
    }
}
