/*
 * Runnable that passes the code to onFail of the ReportProfileTask's callback, and does nothing
 * when no callback is set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

/**
 * Code 0: no network, nothing sent; code 1: the send failed.
 */
public class ReportFailureTask implements Runnable {
    public final ReportProfileTask task;
    public final int code;

    public ReportFailureTask(ReportProfileTask task, int code) {
        this.task = task;
        this.code = code;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onFail(code);
        }
    }
}
