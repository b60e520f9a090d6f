/*
 * Shared host for crash-reporting tests. It provides one lazily created upload server for the
 * whole JVM, and a reset that empties the server's records and clears the SDK's static singletons,
 * flags and caches for the new Application. It also has a polling wait for background work and a
 * helper that registers a monitored app id. Tests call reset first, then monitor, then await
 * uploads.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.core;

import android.app.Application;

import com.ralnevan.insight.CrashReport;
import com.ralnevan.insight.MonitorCrash;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.UncaughtCrashHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.CrashConfigManager;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.CrashUploader;
import com.bytedance.sdk.commonsdk.biz.proguard.crashupload.EventUploadQueue;
import com.bytedance.sdk.commonsdk.biz.proguard.model.EventConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor4.ActivityTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor4.CollectorRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashEnvironment;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.Npth2;

import org.robolectric.RuntimeEnvironment;

import server.UploadServer;

/**
 * Test host of the crash SDK: one upload server per test JVM, and the SDK's process state reset
 * for each test's fresh Application.
 */
public final class CrashTestEnv {
    /**
     * Static, so one server outlives individual tests. The synchronized accessor creates it only
     * on the first call.
     */
    private static UploadServer server;

    public static synchronized UploadServer server() throws Exception {
        if (server == null) {
            server = new UploadServer().useForApm();
        }
        return server;
    }

    public static Application reset() throws Exception {
        UploadServer s = server();
        // Empties what earlier tests recorded and stops rejecting reports, so counts and indexes
        // start from zero.
        s.reports.clear();
        s.uploadedFiles.clear();
        s.contentEncodings.clear();
        s.setRejectReports(false);
        Application app = RuntimeEnvironment.getApplication();
        // Binds the SDK context to this test's Application and clears its common params before the
        // static state below is reset.
        AppContext.init(app, app);
        AppContext.getConfigManager().setCommonParams(null);
        // Clearing these flags lets init, crash-handler installation and launch marking run again
        // in the next test.
        Npth2.initialized = false;
        Npth2.crashHandlerInstalled = false;
        Npth2.launched = false;
        // A new callback manager drops callbacks and crash filters registered by earlier tests.
        Npth2.callbackManager = new com.bytedance.sdk.commonsdk.biz.proguard.npth.CallbackManager();
        // Nulled singletons are rebuilt on their next use, bound to the current Application.
        CollectorRegistry.instance = null;
        ActivityTracker.instance = null;
        UncaughtCrashHandler.instance = null;
        CrashReport.currentCrash = null;
        CrashReport.crashMap.clear();
        EventConfig.reports.clear();
        CrashEnvironment.configs.clear();
        CrashUploader.sInstance = null;
        // Resets the config manager's times, invalid-file record and load flags, so config is
        // loaded and fetched afresh.
        CrashConfigManager.configTimes = null;
        CrashConfigManager.invalidConfigFile = null;
        CrashConfigManager.loaded = false;
        CrashConfigManager.loading = false;
        EventUploadQueue.queues.clear();
        return app;
    }

    /**
     * Waits up to 10 s for a condition that a background thread makes true.
     */
    public static boolean await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The deadline is 10 s in nanoseconds, measured with nanoTime. The condition is polled
        // every 20 ms, and any exception it throws reaches the caller.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }

    /**
     * Registers an app id whose reports claim stacks in the given packages.
     */
    public static MonitorCrash monitor(Application app, String aid, String... packages) {
        // Each monitored app id gets channel "test" and the given package names, then is
        // registered with CrashReport.
        MonitorCrash.Config config = new MonitorCrash.Config(aid);
        config.packageNames = packages;
        config.channel = "test";
        MonitorCrash crash = new MonitorCrash(config);
        CrashReport.initialize(app, crash);
        return crash;
    }
}
