package com.bytedance.sdk.commonsdk.biz.proguard.util2;

import com.bytedance.sdk.component.thread.core.NamedThread;

public final class ThreadUtils2 {
    public static Thread startThread(final Runnable runnable) {
        return startNamedThread(runnable, null);
    }

    public static Thread startNamedThread(final Runnable runnable,
                                          final String name) {
        // A null runnable starts nothing and returns null, so callers must check the result.
        if (runnable == null) {
            return null;
        }

        Thread thread;
        if (name == null) {
            // With no name given, the thread gets this fixed default name.
            thread = new NamedThread(runnable,"hreadExecutor");
        } else {
            thread = new NamedThread(runnable, name);
        }
        thread.start();
        return thread;
    }
}
