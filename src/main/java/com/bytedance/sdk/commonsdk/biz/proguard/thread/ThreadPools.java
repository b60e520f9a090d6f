/*
 * Builds six shared executors once, in the static block, and hands them out through static
 * getters, while each setter swaps one static field. Pool sizes come from the CPU count read at
 * class load, and each pool gets its own thread factory so its threads carry a recognisable name.
 * Five pools are PersistentThreadPool instances, so shutdown calls on them are ignored, while the
 * scheduled pool is a plain ScheduledThreadPoolExecutor. The default, CPU and download pools pass
 * refused tasks to REJECT_HANDLER, and the serial and background pools keep the abort policy.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.thread;

import android.os.Process;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings({"unused", "NullableProblems"})
public class ThreadPools {

    public static final int SCHEDULED_POOL_SIZE = 3;
    public static final int DOWNLOAD_POOL_SIZE = 2;
    public static final int BACKGROUND_MAX_THREADS = 3;
    public static final int KEEP_ALIVE_SECONDS = 30;

    // availableProcessors() is read once here, and CPU_COUNT_AT_LEAST_ONE keeps the formulas below
    // from working with a count of zero or less.
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CPU_COUNT_AT_LEAST_ONE = CPU_COUNT <= 0 ? 1 : CPU_COUNT;
    // The CPU count minus one is clamped to 2..6 and doubled: with 8 CPUs, min(7, 6) = 6 gives 12
    // core threads and 2*12+1 = 25 max, and with 1 CPU, max(2, 0) = 2 gives 4 core threads and 9
    // max.
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT_AT_LEAST_ONE - 1, 6)) * 2;
    public static final int MAX_POOL_SIZE = CORE_POOL_SIZE * 2 + 1;
    // The CPU pool's core size is the CPU count minus one, clamped to 2..3, and its max is
    // 2*CPUs+1, so 8 CPUs give 3 core and 17 max.
    public static final int IO_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT_AT_LEAST_ONE - 1, 3));
    public static final int CPU_MAX_POOL_SIZE = CPU_COUNT_AT_LEAST_ONE * 2 + 1;

    public static final NamedThreadFactory DEFAULT_THREAD_FACTORY = new NamedThreadFactory("TTDefaultExecutors");
    public static final NamedThreadFactory CPU_THREAD_FACTORY = new NamedThreadFactory("TTCpuExecutors");
    public static final NamedThreadFactory SCHEDULED_THREAD_FACTORY = new NamedThreadFactory("TTScheduledExecutors");
    public static final NamedThreadFactory DOWNLOAD_THREAD_FACTORY = new NamedThreadFactory("TTDownLoadExecutors");
    public static final NamedThreadFactory SERIAL_THREAD_FACTORY = new NamedThreadFactory("TTSerialExecutors");
    public static final PriorityThreadFactory BACKGROUND_THREAD_FACTORY = new PriorityThreadFactory("TTBackgroundExecutors");

    // These queues are unbounded, and ThreadPoolExecutor adds threads beyond the core size only
    // when the queue refuses a task, so the pools fed by them queue work rather than growing
    // toward their max.
    public static final BlockingQueue<Runnable> DEFAULT_QUEUE = new LinkedBlockingQueue<>();
    public static final BlockingQueue<Runnable> CPU_QUEUE = new LinkedBlockingQueue<>();
    public static final BlockingQueue<Runnable> DOWNLOAD_QUEUE = new LinkedBlockingQueue<>();

    // Runs a refused task on a newly created cached thread pool, a fresh one for each rejection,
    // rather than throwing back to the submitter.
    public static final RejectedExecutionHandler REJECT_HANDLER = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            Executors.newCachedThreadPool().execute(r);
        }
    };

    public static ExecutorService defaultExecutor;
    public static ExecutorService cpuExecutor;
    public static ScheduledExecutorService scheduledExecutor;
    public static ExecutorService downloadExecutor;
    public static ExecutorService serialExecutor;
    public static ExecutorService backgroundExecutor;

    static {
        // allowCoreThreadTimeOut(true) lets even core threads exit after 30 idle seconds; it
        // throws IllegalArgumentException unless the keep-alive is above zero.
        defaultExecutor = new PersistentThreadPool(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                DEFAULT_QUEUE,
                DEFAULT_THREAD_FACTORY,
                REJECT_HANDLER
        );
        ((PersistentThreadPool) defaultExecutor).allowCoreThreadTimeOut(true);

        cpuExecutor = new PersistentThreadPool(
                IO_POOL_SIZE,
                CPU_MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                CPU_QUEUE,
                CPU_THREAD_FACTORY,
                REJECT_HANDLER
        );
        ((PersistentThreadPool) cpuExecutor).allowCoreThreadTimeOut(true);

        // Three core threads; not a PersistentThreadPool, so shutting it down takes effect.
        scheduledExecutor = Executors.newScheduledThreadPool(SCHEDULED_POOL_SIZE, SCHEDULED_THREAD_FACTORY);

        // Core equals max at two threads, which can still time out when idle because core timeout
        // is enabled below.
        downloadExecutor = new PersistentThreadPool(
                DOWNLOAD_POOL_SIZE,
                DOWNLOAD_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                DOWNLOAD_QUEUE,
                DOWNLOAD_THREAD_FACTORY,
                REJECT_HANDLER
        );
        ((PersistentThreadPool) downloadExecutor).allowCoreThreadTimeOut(true);

        // One worker draining its own FIFO queue, so tasks run one at a time in submission order;
        // no handler is passed, so AbortPolicy applies.
        serialExecutor= new PersistentThreadPool(
                1,
                1,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                SERIAL_THREAD_FACTORY
        );
        ((PersistentThreadPool) serialExecutor).allowCoreThreadTimeOut(true);

        // With zero core threads and an unbounded queue, execute() queues each task and starts a
        // worker only when none exists, so tasks run on one background thread at a time despite
        // the max of three.
        backgroundExecutor = new PersistentThreadPool(
                0,
                BACKGROUND_MAX_THREADS,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                BACKGROUND_THREAD_FACTORY
        );
        ((PersistentThreadPool) backgroundExecutor).allowCoreThreadTimeOut(true);
    }

    /**
     * 设置 CPU 线程池，该方法不安全，默认指定至 "TTCpuExecutors"
     * @param executor 线程池
     */
    public static void setCpuExecutor(ExecutorService executor) {
        // Only the field is replaced: the previous pool is not shut down, and code already holding
        // it keeps submitting there.
        cpuExecutor = executor;
    }

    /**
     * 后台线程池：线程以后台优先级运行，空闲 30 秒后销毁
     * @return 线程池
     */
    public static ExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    /**
     * CPU 线程池
     * @return 线程池
     */
    public static ExecutorService getCpuExecutor() {
        return cpuExecutor;
    }

    @Deprecated
    public static ExecutorService getDownloadExecutorLegacy() {
        return downloadExecutor;
    }

    public static ExecutorService getDownloadExecutor() {
        return downloadExecutor;
    }

    /**
     * 延迟线程池
     * @return 线程池
     */
    public static ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }

    /**
     * 默认线程池
     * @return 线程池
     */
    public static ExecutorService getDefaultExecutor() {
        return defaultExecutor;
    }

    /**
     * 串行线程池
     * @return 线程池
     */
    public static ExecutorService getSerialExecutor() {
        return serialExecutor;
    }

    /**
     * 设置唯一后台线程池，改方法不安全，默认指定至 "TTBackgroundExecutors"
     * @param executor 线程池
     */
    public static void setBackgroundExecutor(ExecutorService executor) {
        backgroundExecutor = executor;
    }

    /**
     * 用于下载场景的线程池，改方法不安全，默认指定至 "TTDownLoadExecutors"
     * @param executor 线程池
     */
    public static void setDownloadExecutor(ExecutorService executor) {
        downloadExecutor = executor;
    }

    /**
     * 设置 Executor，该方法不安全，默认指定至 "TTDefaultExecutors"
     * @param executor 线程池
     */
    public static void setDefaultExecutor(ExecutorService executor) {
        defaultExecutor = executor;
    }

    /**
     * 设置唯一延时线程池，该方法不安全，默认指定至 "TTScheduledExecutors"
     * @param scheduledExecutorService 线程池
     */
    public static void setScheduledExecutor(ScheduledExecutorService scheduledExecutorService) {
        scheduledExecutor = scheduledExecutorService;
    }

    public static void setSerialExecutor(ExecutorService serialExecutor) {
        ThreadPools.serialExecutor = serialExecutor;
    }

    // Names threads "<name>-<pool>-Thread-<n>", where the pool number comes from a counter shared
    // by every NamedThreadFactory and n counts from 1 within one factory. Each thread is forced to
    // non-daemon and normal priority.
    public static class NamedThreadFactory implements ThreadFactory {
        public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        public final ThreadGroup group;
        public final AtomicInteger mThreadNumber = new AtomicInteger(1);
        public final String namePrefix;

        public NamedThreadFactory(String name) {
            SecurityManager s = System.getSecurityManager();
            // Threads join the security manager's group when one is installed, otherwise the group
            // of the thread that builds the factory.
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = name + "-" +
                    POOL_NUMBER.getAndIncrement() +
                    "-Thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + mThreadNumber.getAndIncrement(),
                    0);
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    // Names threads like NamedThreadFactory but keeps its own pool counter, and leaves the Java
    // priority as inherited.
    public static class PriorityThreadFactory implements ThreadFactory {
        public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        public final ThreadGroup group;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        public PriorityThreadFactory(String name) {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = name + "-" + POOL_NUMBER.getAndIncrement() + "-Thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r, this.namePrefix + threadNumber.getAndIncrement(), 0) {
                @Override
                public void run() {
                    // Process.setThreadPriority(int) acts on the calling thread, so it runs inside
                    // run() on the new thread itself, lowering it to background priority before
                    // the task starts.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    super.run();
                }
            };
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            return t;
        }
    }
}
