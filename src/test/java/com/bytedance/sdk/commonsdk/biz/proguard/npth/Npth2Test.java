/*
 * Runs the crash pipeline through Npth2 against a local UploadServer, and checks the worker thread
 * it uses. The first test installs a forwarding handler, starts the monitor and Npth2, waits for
 * the afterNpthInitAsync event, uses the log store and records an activity. It then raises a crash
 * through the default handler, and the crash must be passed on once, uploaded once with header,
 * log_type and trail, and written to a directory ending in _java. The second test checks that
 * SafeHandlerThread runs tasks posted before it starts and keeps running after one of them throws.
 * The @After step clears the default handler so a handler installed here does not leak into other
 * tests.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.npth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.core.CrashTestEnv;
import com.bytedance.sdk.commonsdk.biz.proguard.logdb.LogDatabase;
import com.bytedance.sdk.commonsdk.biz.proguard.logmodel.LogRecord;
import com.bytedance.sdk.commonsdk.biz.proguard.util.PathUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class Npth2Test {

    @After
    public void uninstallCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void uncaughtJavaExceptionIsStoredAndUploadedWithHeaderAndActivityTrail() throws Exception {
        Application app = CrashTestEnv.reset();
        UploadServer server = CrashTestEnv.server();
        final List<Throwable> forwarded = new ArrayList<>();
        // This handler is set before Npth2.init so the crash handler can pass crashes on to it;
        // forwarded collects what it receives.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> forwarded.add(e));
        CrashTestEnv.monitor(app, "1001", "com.bytedance.sdk.commonsdk.biz.proguard.npth");
        CountDownLatch initDone = new CountDownLatch(1);
        Npth2.addEventListener((key, value) -> {
            if (key.equals("afterNpthInitAsync")) {
                initDone.countDown();
            }
        });
        Npth2.init(app, true, true, false, false, 0);
        // init continues asynchronously, so the test blocks for up to 10 seconds on the listener's
        // countdown.
        assertTrue(initDone.await(10, TimeUnit.SECONDS));
        // The init opened the SDK's log store (npth_log.db).
        LogDatabase.getInstance().insert(LogRecord.create("crash-1"));
        assertTrue(LogDatabase.getInstance().contains("crash-1"));
        assertFalse(LogDatabase.getInstance().contains("crash-2"));
        // After markLaunched, the crash is expected to report log_type java, with the resumed
        // activity in its trail.
        Npth2.markLaunched();
        Robolectric.buildActivity(Activity.class).setup();

        IllegalStateException crash = new IllegalStateException("boom");
        // Calling the installed handler directly stands for an uncaught exception, without ending
        // the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertEquals(1, forwarded.size());
        assertEquals(1, server.reports.size());
        JSONObject report = server.reports.get(0);
        assertTrue(report.getString("data").contains("IllegalStateException: boom"));
        assertEquals("1001", report.getJSONObject("header").getString("aid"));
        assertEquals("java", report.getString("log_type"));
        assertTrue(report.getJSONArray("activity_trace").toString().contains("onResume"));
        // The first entry of all_data must carry the same aid in its own header.
        assertEquals("1001", report.getJSONArray("all_data").getJSONObject(0).getJSONObject("header").getString("aid"));
        // The crash is also written to disk under a directory whose name ends in _java, with a
        // logEventStack file that is not empty.
        File[] stored = PathUtils.getCrashDir(app).listFiles((dir, name) -> name.endsWith("_java"));
        assertEquals(1, stored.length);
        assertTrue(new File(stored[0], "logEventStack").length() > 0);
    }

    @Test
    public void workerTakesPostsBeforeItsLooperAndSurvivesAThrowingTask() throws Exception {
        SafeHandlerThread worker = new SafeHandlerThread("npth_test");
        CountDownLatch ran = new CountDownLatch(2);
        // The first task counts down and then throws. The latch only reaches zero if the second
        // task still runs.
        worker.post(() -> {
            ran.countDown();
            throw new IllegalStateException("task failed");
        });
        worker.post(ran::countDown);
        // Both posts happen before startThread, so they must wait in the queue until the looper
        // exists.
        worker.startThread();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Not quit: the worker restarts its loop after every exit, so a quit looper would spin.
    }
}
