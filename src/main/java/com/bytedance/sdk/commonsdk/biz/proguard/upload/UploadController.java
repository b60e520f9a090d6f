package com.bytedance.sdk.commonsdk.biz.proguard.upload;

import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.EventUploadQueue;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.TaskExecutor;

/**
 * Reacts to crashes on the upload side.
 */
public final class UploadController {
    private static final UploadController INSTANCE = new UploadController();

    public static UploadController getInstance() {
        return INSTANCE;
    }

    /**
     * The process may end soon: sends the queued events now instead of at the next 30 s cycle.
     */
    public void onJavaCrash() {
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                EventUploadQueue.getInstance().uploadPendingEvents();
            }
        });
    }
}
