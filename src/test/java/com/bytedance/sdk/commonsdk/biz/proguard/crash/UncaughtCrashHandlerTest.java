/*
 * Runs the uncaught-exception handler against the local upload server. A recording default handler
 * is installed first, so tests can count forwarded throwables. Cases covered: a crash before
 * launch reported as launch and told to launch callbacks and dispatch listeners; an interceptor
 * that stops forwarding; a filter that blocks upload but still forwards; a repeated throwable
 * uploaded once; and handled errors, custom errors and a second reporter, each uploaded as its own
 * report.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.core.CrashTestEnv;
import com.bytedance.sdk.commonsdk.biz.proguard.crash2.CrashReporter;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.CrashDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.Npth2;
import com.bytedance.sdk.commonsdk.biz.proguard.util.PathUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class UncaughtCrashHandlerTest {
    /**
     * Synchronized because the handler may forward from a worker thread while the test thread
     * reads the list.
     */
    private final List<Throwable> forwarded = Collections.synchronizedList(new ArrayList<Throwable>());
    private UploadServer server;
    private Application app;

    @After
    public void uninstallCrashHandler() {
        // Removes the recorder so later tests do not inherit it.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * The order matters. Reset and clear interceptors, install the recorder, register app id 5001
     * for this package, init and wait for its first event, then optionally mark launch.
     */
    private UncaughtCrashHandler init(boolean launched) throws Exception {
        app = CrashTestEnv.reset();
        server = CrashTestEnv.server();
        UncaughtCrashHandler.interceptors.clear();
        // Installed before init, so the handler the SDK installs has this recorder as the previous
        // handler to forward to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> forwarded.add(e));
        CrashTestEnv.monitor(app, "5001", "com.bytedance.sdk.commonsdk.biz.proguard.crash");
        CountDownLatch initDone = new CountDownLatch(1);
        // The first event of any key counts as init finished; the wait below gives up after 10 s.
        Npth2.addEventListener((key, value) -> initDone.countDown());
        Npth2.init(app, true, true, false, false, 0);
        assertTrue(initDone.await(10, TimeUnit.SECONDS));
        if (launched) {
            Npth2.markLaunched();
        }
        return UncaughtCrashHandler.getInstance();
    }

    private void crashOnWorker(UncaughtCrashHandler handler, Throwable e) throws Exception {
        // Runs the handler on a separate thread and joins it, so all of its synchronous work is
        // done before the assertions.
        Thread worker = new Thread(() -> handler.uncaughtException(Thread.currentThread(), e), "worker");
        worker.start();
        worker.join();
    }

    @Test
    public void aCrashDuringLaunchIsReportedAsLaunchAndToldToTheLaunchCallbacks() throws Exception {
        UncaughtCrashHandler handler = init(false);
        List<String> told = new ArrayList<>();
        // Registered only for LAUNCH, and records the type plus the first stack line.
        Npth2.addCrashCallback((type, stack, thread) -> told.add(type + " " + stack.split("\n")[0]), CrashType.LAUNCH);
        // A fresh queue keeps dispatch listeners from other tests out of the list.
        CrashDispatcher.sListeners = new ConcurrentLinkedQueue<>();
        CrashDispatcher.sListeners.add(new CrashDispatcher() {
            public void onCrash(CrashType crash, CrashEvent data) {
                told.add("dispatched " + data.getCrashContent().split("\n")[0]);
            }
        });

        crashOnWorker(handler, new IllegalArgumentException("at launch"));

        // The launch callback fires before the dispatch listener.
        assertEquals(Arrays.asList("LAUNCH java.lang.IllegalArgumentException: at launch",
                "dispatched java.lang.IllegalArgumentException: at launch"), told);
        JSONObject report = server.reports.get(0);
        assertEquals("5001", report.getJSONObject("header").getString("aid"));
        JSONObject launch = report.getJSONArray("data").getJSONObject(0);
        assertTrue(launch.getString("stack").contains("at launch"));
        assertEquals("launch", launch.getString("log_type"));
        // Even after reporting, the crash is passed once to the previous handler.
        assertEquals(1, forwarded.size());
    }

    @Test
    public void anInterceptorSuppressingACrashKeepsItFromThePreviousHandler() throws Exception {
        UncaughtCrashHandler handler = init(true);
        List<String> intercepted = new ArrayList<>();
        UncaughtCrashHandler.interceptors.add(new ExceptionInterceptor() {
            public int interceptCrash(Throwable e, Thread t) {
                // Returning 3 leads to the outcomes asserted below: onCrash runs, nothing is
                // forwarded, and one "_java_ignore" file is left in the crash directory.
                return 3;
            }

            public void onCrash(Throwable e, Thread t) {
                intercepted.add(e.getMessage());
            }
        });

        crashOnWorker(handler, new RuntimeException("kept alive"));

        assertEquals(Collections.singletonList("kept alive"), intercepted);
        assertEquals(0, forwarded.size());
        assertEquals(1, PathUtils.getCrashDir(app).list((dir, name) -> name.endsWith("_java_ignore")).length);
    }

    @Test
    public void aFilterKeepsTheCrashFromTheDisposersButItIsStillForwarded() throws Exception {
        UncaughtCrashHandler handler = init(true);
        // A filter returning false stops upload, but the crash is still forwarded.
        Npth2.getCallbackManager().crashFilter = (e, t) -> false;

        crashOnWorker(handler, new RuntimeException("filtered"));

        assertEquals(0, server.reports.size());
        assertEquals(1, forwarded.size());
    }

    @Test
    public void theSameThrowableDeliveredAgainIsOnlyForwarded() throws Exception {
        UncaughtCrashHandler handler = init(true);
        RuntimeException e = new RuntimeException("twice");

        // Delivering the same throwable twice on the test thread gives one upload but two
        // forwards.
        handler.uncaughtException(Thread.currentThread(), e);
        handler.uncaughtException(Thread.currentThread(), e);

        assertEquals(1, server.reports.size());
        assertEquals(2, forwarded.size());
    }

    @Test
    public void handledErrorsAndTheOtherReporterGoOutAsTheirOwnReports() throws Exception {
        init(true);

        Npth2.reportException(new IllegalStateException("handled"));
        Npth2.reportCustomError("custom text");
        // Handled and custom errors are uploaded in the background, so the test waits for both
        // before running the second reporter, whose report lands at index 2.
        assertTrue(CrashTestEnv.await(() -> server.reports.size() == 2));
        new CrashReporter(app).handleUncaughtException(System.currentTimeMillis(), Thread.currentThread(),
                new RuntimeException("second reporter"));

        String reports = server.reports.toString();
        assertTrue(reports, reports.contains("IllegalStateException: handled") && reports.contains("custom text"));
        // Both earlier uploads carry userdefine 1.
        assertEquals(1, server.reports.get(0).getInt("userdefine"));
        assertEquals(1, server.reports.get(1).getInt("userdefine"));
        assertTrue(server.reports.get(2).getString("data").contains("second reporter"));
        // None of these paths reach the previous handler.
        assertEquals(0, forwarded.size());
    }
}
