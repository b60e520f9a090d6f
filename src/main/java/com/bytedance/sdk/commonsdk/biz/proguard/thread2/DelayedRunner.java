/*
 * Runs a Runnable after a delay on the shared handler thread from HandlerThreadPool.getLooper2().
 * The wrapper prints any Exception instead of letting it reach the looper, but an Error still
 * propagates.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.thread2;

import android.os.Handler;

public class DelayedRunner {

    public static void runDelayed(final Runnable runnable, long delayMs) {
        // A new Handler is made on every call, but all of them share one looper thread, so delayed
        // runnables execute one at a time.
        new Handler(HandlerThreadPool.getLooper2())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runnable.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, delayMs);
    }
}
