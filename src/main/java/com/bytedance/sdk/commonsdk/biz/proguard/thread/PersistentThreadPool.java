/*
 * A ThreadPoolExecutor whose shutdown() and shutdownNow() do nothing, so its threads and queued
 * tasks carry on after either call, and shutdownNow() returns an empty list instead of the pending
 * tasks. When no factory or handler is passed, the constructors use
 * Executors.defaultThreadFactory() and an AbortPolicy.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.thread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PersistentThreadPool extends ThreadPoolExecutor {
    /**
     * One AbortPolicy is shared by all instances: a task the pool cannot take makes execute()
     * throw RejectedExecutionException.
     */
    public static final RejectedExecutionHandler defaultRejectHandler = new AbortPolicy();

    public PersistentThreadPool(int i, int i2, long j, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue) {
        super(i, i2, j, timeUnit, blockingQueue, Executors.defaultThreadFactory(), defaultRejectHandler);
    }

    @Override
    public List<Runnable> shutdownNow() {
        // Pending tasks stay queued and still run.
        return new ArrayList();
    }

    @Override
    public void shutdown() {
    }

    public PersistentThreadPool(int i, int i2, long j, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, RejectedExecutionHandler rejectedExecutionHandler) {
        super(i, i2, j, timeUnit, blockingQueue, Executors.defaultThreadFactory(), rejectedExecutionHandler);
    }

    public PersistentThreadPool(int i, int i2, long j, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory) {
        super(i, i2, j, timeUnit, blockingQueue, threadFactory, defaultRejectHandler);
    }

    public PersistentThreadPool(int i, int i2, long j, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory, RejectedExecutionHandler rejectedExecutionHandler) {
        super(i, i2, j, timeUnit, blockingQueue, threadFactory, rejectedExecutionHandler);
    }
}
