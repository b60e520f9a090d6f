/*
 * Runs background tasks on a shared pool of two to four threads. An optional delay is handled by
 * posting to a main-thread Handler, which passes the task to the pool when it is due. Tasks that
 * arrive when the queue is full and all threads are busy are dropped without notice. Pending
 * delayed tasks can be withdrawn with cancel.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UserReportThreadPool {

    public static final int CORE_POOL_SIZE = 2;
    public static final int MAX_POOL_SIZE = 4;
    public static final int KEEP_ALIVE_SECONDS = 60;
    public static final int QUEUE_CAPACITY = 100;
    public static final String THREAD_NAME_PREFIX = "UserReportAddThreadPool";
    public static long taskCounter = 0;
    public static ThreadPoolExecutor executor;
    public static Handler mainHandler;

    static {
        // With a bounded queue, the pool grows past its two core threads only once the 100-slot
        // queue is full; allowCoreThreadTimeOut lets even core threads end after 60 idle seconds.
        executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        // Names each new thread with a running number, for example
                        // UserReportAddThreadPool-0, then -1.
                        return new Thread(r, THREAD_NAME_PREFIX + "-" + nextTaskId());
                    }
                }
        );
        executor.allowCoreThreadTimeOut(true);
        // Rejected tasks, which occur when four threads are busy and the queue holds 100, are
        // discarded without an exception.
        executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                //抛弃
            }
        });
    }

    public static long nextTaskId() {
        return taskCounter++;
    }

    public static void execute(Runnable task) {
        try {
            // Any Throwable from the executor is caught and only logged, so callers never get an
            // exception from here.
            executor.execute(task);
        } catch (Throwable throwable) {
            OnlyIdLog.logWithTag(THREAD_NAME_PREFIX, "post error");
        }
    }

    public static void executeDelayed(final Runnable task, int delayMillis) {
        // A zero delay runs the task at once, a positive delay waits on the uptime clock, and a
        // negative delay does nothing with the task.
        if (delayMillis == 0) {
            execute(task);
        } else if (delayMillis > 0) {
            if (mainHandler == null) {
                // Created on the first delayed call and bound to the main looper, whatever thread
                // calls.
                mainHandler = new Handler(Looper.getMainLooper());
            }
            // The task is posted as the token, so cancel can find this wrapper by that token.
            mainHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    execute(task);
                }
            }, task, SystemClock.uptimeMillis() + delayMillis);
        }
    }

    public static void cancel(Runnable task) {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(task);
            if (task != null) {
                // Removes anything posted with task as its token, including the delayed wrapper;
                // the null check matters because a null token would clear every pending callback
                // on the handler.
                mainHandler.removeCallbacksAndMessages(task);
            }
        }
    }
}
