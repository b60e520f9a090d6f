package com.bytedance.sdk.commonsdk.biz.proguard.crash2;

import android.content.Context;

import com.bytedance.crash.type.ReportEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.assembly.CrashAssembler;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;
import com.bytedance.sdk.commonsdk.biz.proguard.transport.CrashUploader;
import com.bytedance.sdk.commonsdk.biz.proguard.util2.CrashRecorder;

public class CrashReporter implements CrashHandler {

    public Context context;

    public CrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldHandle(Throwable throwable) {
        return true;
    }

    @Override
    public void handleUncaughtException(long timestamp, Thread thread, Throwable throwable) {
        final CrashInfo reportInfo = CrashInfo.create(timestamp, context, thread, throwable);
        // Records the name of the thread running this handler, which may differ from the crashed
        // thread passed in.
        CrashRecorder.recordCrash(context, ReportEvent.JAVA.getName(), Thread.currentThread().getName());
         // Assembly runs before upload so the JSON sent contains the assembled fields.
         final CrashInfo assembledInfo = CrashAssembler.getInstance().assemble(ReportEvent.JAVA, reportInfo);
        CrashUploader.getInstance().upload(assembledInfo.toJson());
    }
}
