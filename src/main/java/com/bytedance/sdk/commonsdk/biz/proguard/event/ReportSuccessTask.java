/*
 * Runnable that calls onSuccess on the ReportProfileTask's callback, and does nothing when no
 * callback is set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

public class ReportSuccessTask implements Runnable {
    public final ReportProfileTask task;

    public ReportSuccessTask(ReportProfileTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onSuccess();
        }
    }
}
