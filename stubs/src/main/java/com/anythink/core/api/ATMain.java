// Stand-in for the TopOn (AnyThink) ad SDK (not served): the SDK reports on the main thread.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public final class ATMain {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ATMain() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
