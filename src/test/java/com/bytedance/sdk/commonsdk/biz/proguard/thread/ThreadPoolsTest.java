/*
 * Exercises the shared thread pools, the delayed runner and the UI message dispatcher. The first
 * two tests send recording tasks that write "label@thread name" into a thread-safe list and count
 * down a latch. They then wait on the latch and check thread names and order. The third test posts
 * messages to the main looper, idles it through Robolectric, and checks which listeners saw them
 * and in what order.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.commonsdk.biz.proguard.thread2.DelayedRunner;
import com.bytedance.sdk.commonsdk.biz.proguard.ui.UiMessageDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThreadPoolsTest {

    /**
     * Appends what, "@" and the running thread's name, then counts down done. Callers pass a
     * CopyOnWriteArrayList because tasks add from pool threads while the test thread reads.
     */
    private static Runnable record(final List<String> seen, final String what, final CountDownLatch done) {
        return () -> {
            seen.add(what + "@" + Thread.currentThread().getName());
            done.countDown();
        };
    }

    @Test
    public void tasksRunOnTheSharedPoolsAndTheDelayedRunner() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        // Only the three recording tasks count down. The throwing task is due earlier, so the 500
        // ms task must still run after it threw for the latch to reach zero.
        CountDownLatch done = new CountDownLatch(3);
        SubmittableRunnable.submitTask(record(seen, "submitted", done));
        new SubmittableRunnable(record(seen, "executed", done), "unused", true).execute();
        DelayedRunner.runDelayed(() -> {
            throw new IllegalStateException("a failing task");
        }, 100);
        DelayedRunner.runDelayed(record(seen, "delayed", done), 500);
        // Moving Robolectric's clock forward 500 ms makes both delayed tasks due without a real
        // wait.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));

        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The delayed task must run on the delayed runner's own thread, whose exact name is given
        // here.
        assertTrue(seen.contains("delayed@tanx_exposer_sdk"));
        for (String s : seen) {
            // Every entry except the delayed one must come from a thread whose name contains
            // "TTDefaultExecutors-", so both submitTask and execute run on the default pool.
            assertTrue(s, s.startsWith("delayed") || s.contains("@TTDefaultExecutors-"));
        }
    }

    @Test
    public void sharedPoolsIgnoreShutdownAndTheSerialPoolKeepsOrder() throws Exception {
        ExecutorService pool = ThreadPools.getDefaultExecutor();
        // The shared pool must ignore shutdown: shutdownNow returns no pending tasks, isShutdown
        // stays false, and a task given afterwards still runs.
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
        // Entry i must be task i, so the serial executor runs the twenty tasks in submission
        // order.
        for (int i = 0; i < 20; i++) {
            assertTrue(seen.get(i).startsWith(i + "@TTSerialExecutors-"));
        }
    }

    @Test
    public void uiMessagesReachTheirIdsListenersThenTheUniversalOnes() {
        UiMessageDispatcher bus = UiMessageDispatcher.getInstance();
        List<String> got = new ArrayList<>();
        UiMessageDispatcher.MessageListener one = m -> got.add("one:" + m.getObj());
        UiMessageDispatcher.MessageListener all = m -> got.add("all:" + m.getWhat());
        bus.addListener(1, one);
        // The same listener is registered twice for id 1, yet the expected list holds one "one:x",
        // so a duplicate is not delivered twice.
        bus.addListener(1, one);
        bus.addUniversalListener(all);
        bus.postMessage(1, "x");
        // Id 2 has no listener of its own, so only the universal listener sees it and adds
        // "all:2".
        bus.postEmpty(2);
        shadowOf(Looper.getMainLooper()).idle();
        // For message 1 the id listener runs before the universal one.
        assertEquals(Arrays.asList("one:x", "all:1", "all:2"), got);

        bus.removeListener(1, one);
        bus.removeUniversalListener(all);
        // Nothing new arrives after the removals, so a single removeListener is enough even though
        // the listener was added twice.
        bus.postEmpty(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, got.size());
    }
}
