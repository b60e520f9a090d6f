/*
 * Hands out one started HandlerThread per tag, creating it on first use and caching it in a static
 * map. All access is synchronized on that map, so concurrent callers with the same tag get the
 * same thread. If a cached thread's looper has gone, the entry is replaced with a new thread.
 * getLooper2 returns the looper of one fixed-tag thread.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.thread2;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;

public final class HandlerThreadPool {

    public static final HashMap<String, HandlerThread> threadCache = new HashMap<>();

    public static HandlerThread getThread(String tag) {
        synchronized (threadCache) {
            HandlerThread t = threadCache.get(tag);
            // a cached thread without a looper is no longer usable, so it is replaced
            if (t != null && t.getLooper() == null) {
                threadCache.remove(tag);
                t = null;
            }
            if (t == null) {
                t = new HandlerThread(tag);
                t.start();
                threadCache.put(tag, t);
            }
            return t;
        }
    }
    public static Looper getLooper2() {
        // For a freshly started thread, HandlerThread.getLooper blocks until the looper is
        // prepared, so the returned value is usable.
        return getThread("tanx_exposer_sdk").getLooper();
    }
}
