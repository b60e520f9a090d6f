/*
 * Shared cached thread pool whose threads are named applog-pool and are daemons, so they don't
 * keep the JVM from exiting.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "applog-pool");
        thread.setDaemon(true);
        return thread;
    });
}
