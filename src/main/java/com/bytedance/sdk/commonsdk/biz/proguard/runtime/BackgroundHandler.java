/*
 * Lazily creates one shared background HandlerThread and a Handler bound to its looper, using
 * double-checked locking so concurrent first calls start only one thread.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.runtime;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandler {

    public static volatile HandlerThread thread;
    public static volatile Handler handler;
    public static volatile Handler workHandler;

    public static HandlerThread getThread() {
        if (BackgroundHandler.thread == null) {
            synchronized (BackgroundHandler.class) {
                if (BackgroundHandler.thread == null) {
                    HandlerThread newThread = new HandlerThread("default_npth_thread");
                    newThread.start();
                    // The handler is assigned before thread is published, so a caller that sees a
                    // non-null thread also sees the handler.
                    BackgroundHandler.handler = new Handler(newThread.getLooper());
                    BackgroundHandler.thread = newThread;
                }
            }
        }
        return BackgroundHandler.thread;
    }

    /**
     * 对外提供的 Handler, 采用 HandlerThread 实现.
     * @return Handler
     */
    public static Handler getHandler() {
        if (BackgroundHandler.handler == null) {
            // Creating the thread also sets handler.
            getThread();
        }
        return BackgroundHandler.handler;
    }
}
