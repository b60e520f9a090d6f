package com.bytedance.sdk.commonsdk.biz.proguard.thread;

import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class SubmittableRunnable implements Runnable {
    public Runnable task;
    public final boolean useSecondary;
    /**
     * Both fields are read once from ThreadPools when this class loads and are the same executor
     * by default. useSecondary only matters if one field is reassigned on its own.
     */
    public static ExecutorService executor = ThreadPools.getDefaultExecutor();
    public static ExecutorService secondaryExecutor = ThreadPools.getDefaultExecutor();
    public static final AtomicInteger activeThreadCount = new AtomicInteger();

    /**
     * name is not used.
     */
    public SubmittableRunnable(Runnable task, String name, boolean useSecondary) {
        this.task = task;
        this.useSecondary = useSecondary;
    }

    /**
     * @param name 未使用
     */
    public SubmittableRunnable(String name) {
        this(false);
    }

    public SubmittableRunnable() {
        this(false);
    }

    /**
     * @param useSecondary 为 true 时提交到 secondaryExecutor
     */
    public SubmittableRunnable(boolean useSecondary) {
        this.useSecondary = useSecondary;
    }

    public static void setExecutors(ExecutorService executor) {
        SubmittableRunnable.executor = executor;
        SubmittableRunnable.secondaryExecutor = executor;
    }

    public static void warmUp() {}

    /**
     * A null task is ignored.
     */
    public static void submitTask(Runnable task) {
        if (task != null) {
            new SubmittableRunnable(task, null, false).execute();
        }
    }

    public void execute() {
        // The task is wrapped so that an Exception is caught and logged. In debug builds the wrapper
        // also logs the active-thread count; an Error skips the decrement, so that count stays high.
        Runnable runnable = this;

        // enable thread count logging
        if (Logger.isDebugEnabled()) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    Logger.d("ThreadPlus", "thread count: " + activeThreadCount.incrementAndGet());
                    try {
                        SubmittableRunnable.this.run();
                    } catch (Exception e) {
                        Logger.e("ThreadPlus", "Thread crashed!", e);
                    }
                    Logger.d("ThreadPlus", "thread count: " + activeThreadCount.decrementAndGet());
                }
            };
        } else {
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        SubmittableRunnable.this.run();
                    } catch (Exception e) {
                        Logger.e("ThreadPlus", "Thread crashed!", e);
                    }
                }
            };
        }

        // The returned Future is dropped; an Exception from run() is logged by the wrapper above.
        if (useSecondary) {
            secondaryExecutor.submit(runnable);
        } else {
            executor.submit(runnable);
        }
    }

    @Override
    public void run() {
        // A null task makes this a no-op. Subclasses built with the task-less constructors are
        // expected to override run().
        if (this.task != null) {
            this.task.run();
        }
    }
}
