/*
 * Checks the crash config cycle for two app ids. The server gives 6001 a 60 s fetch interval plus
 * sampling and module switches, and gives 6002 fetch_setting 0. Registering both fetches their
 * configs and records fetch times in configTimes. shouldUpdateConfig then turns true only once
 * 6001's interval has passed, and a reload restores the stored settings.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.core.CrashTestEnv;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashEnvironment;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.Npth2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class CrashConfigManagerTest {

    @Test
    public void configIsFetchedStoredReloadedAndFetchedAgainOnlyOnceAnAppsIntervalPassed() throws Exception {
        Application app = CrashTestEnv.reset();
        UploadServer server = CrashTestEnv.server();
        server.setConfig("6002", new JSONObject().put("fetch_setting", 0));
        server.setConfig("6001", new JSONObject().put("fetch_setting_interval", 60)
                .put("log_type", new JSONObject().put("ensure", 1))
                .put("exception_modules", new JSONObject().put("oom_callback", 1)));
        // Marks the SDK initialized without running init, so registering monitors goes straight to
        // config handling.
        Npth2.initialized = true;
        CrashTestEnv.monitor(app, "6002", "b");
        CrashTestEnv.monitor(app, "6001", "a");
        // Fetching runs in the background, so the test waits until both app ids have a recorded
        // time.
        assertTrue(CrashTestEnv.await(() -> CrashConfigManager.configTimes != null
                && CrashConfigManager.configTimes.containsKey("6001") && CrashConfigManager.configTimes.containsKey("6002")));

        assertTrue(CrashEnvironment.isSampled("6001", "ensure"));
        assertFalse(CrashEnvironment.isSampled("6002", "ensure"));
        // Both configs were just fetched, so no interval has passed.
        assertFalse(CrashConfigManager.shouldUpdateConfig(false));
        long now = System.currentTimeMillis();
        // 61000 ms ago exceeds the 60 s interval, so an update is due.
        CrashConfigManager.configTimes.put("6001", String.valueOf(now - 61000));
        assertTrue(CrashConfigManager.shouldUpdateConfig(false));
        CrashConfigManager.configTimes.put("6001", String.valueOf(now));
        // Even a day-old time for 6002 gives false, matching the fetch_setting 0 in its config.
        CrashConfigManager.configTimes.put("6002", String.valueOf(now - 86400000L));
        assertFalse(CrashConfigManager.shouldUpdateConfig(false));

        // Dropping the in-memory configs and the loaded flag makes loadConfig read the stored
        // configs again.
        CrashEnvironment.configs.clear();
        CrashConfigManager.loaded = false;
        CrashConfigManager.loadConfig();
        assertEquals(1, CrashEnvironment.getInt("exception_modules", "oom_callback"));
        assertTrue(CrashEnvironment.hasContext("6002"));
    }
}
