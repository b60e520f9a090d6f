package com.bytedance.sdk.commonsdk.biz.proguard.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.commonsdk.biz.proguard.thread2.DelayedRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThreadPoolsTest {

    private static Runnable record(final List<String> seen, final String what, final CountDownLatch done) {
        return () -> {
            seen.add(what + "@" + Thread.currentThread().getName());
            done.countDown();
        };
    }

    @Test
    public void tasksRunOnTheSharedPoolsAndTheDelayedRunner() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        SubmittableRunnable.submitTask(record(seen, "submitted", done));
        new SubmittableRunnable(record(seen, "executed", done), "unused", true).execute();
        DelayedRunner.runDelayed(() -> {
            throw new IllegalStateException("a failing task");
        }, 100);
        DelayedRunner.runDelayed(record(seen, "delayed", done), 500);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(seen.contains("delayed@tanx_exposer_sdk"));
        for (String s : seen) {
            assertTrue(s, s.startsWith("delayed") || s.contains("@TTDefaultExecutors-"));
        }
    }

    @Test
    public void sharedPoolsIgnoreShutdownAndTheSerialPoolKeepsOrder() throws Exception {
        ExecutorService pool = ThreadPools.getDefaultExecutor();
        pool.shutdown();
        assertTrue(pool.shutdownNow().isEmpty());
        assertFalse(pool.isShutdown());
        CountDownLatch ran = new CountDownLatch(1);
        pool.execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));

        List<String> seen = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(20);
        for (int i = 0; i < 20; i++) {
            ThreadPools.getSerialExecutor().execute(record(seen, "" + i, done));
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        for (int i = 0; i < 20; i++) {
            assertTrue(seen.get(i).startsWith(i + "@TTSerialExecutors-"));
        }
    }
}
