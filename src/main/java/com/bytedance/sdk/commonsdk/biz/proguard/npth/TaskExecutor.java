/*
 * Hands out one shared worker thread, created and started only on the first call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.npth;

/**
 * Holds the crash SDK's worker thread, started on first use.
 */
public final class TaskExecutor {
    private static volatile SafeHandlerThread defaultThread;

    public static SafeHandlerThread getInstance() {
        // Double-checked locking on a volatile field. The thread is started before it is
        // published, so no caller ever receives an unstarted thread.
        if (defaultThread == null) {
            synchronized (TaskExecutor.class) {
                if (defaultThread == null) {
                    SafeHandlerThread thread = new SafeHandlerThread("npth_default_thread");
                    thread.startThread();
                    defaultThread = thread;
                }
            }
        }
        return defaultThread;
    }
}
