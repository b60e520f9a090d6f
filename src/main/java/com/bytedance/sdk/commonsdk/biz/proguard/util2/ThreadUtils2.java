/*
 * Starts a new thread for a runnable at once and returns it, or returns null without starting
 * anything when the runnable is null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util2;

public final class ThreadUtils2 {
    public static Thread startThread(final Runnable runnable) {
        return startNamedThread(runnable, null);
    }

    public static Thread startNamedThread(final Runnable runnable,
                                          final String name) {
        if (runnable == null) {
            return null;
        }

        Thread thread;
        // A null name gets a fixed default thread name instead.
        if (name == null) {
            thread = new Thread(runnable,"hreadExecutor");
        } else {
            thread = new Thread(runnable, name);
        }
        thread.start();
        return thread;
    }
}
