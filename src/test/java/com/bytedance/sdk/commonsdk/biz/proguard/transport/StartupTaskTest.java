/*
 * Drives two startup paths against the test UploadServer and checks what they upload and when a
 * device id reaches shared preferences. The first path is StartupTask.start with a
 * CrashDataProvider whose headers map the test changes later. The second path is
 * ScheduleTaskManager's tasks, with ICommonParams returning a device id the test can set. Both
 * paths run on a background looper shadowed by Robolectric. The test idles that looper to run
 * queued work, then advances it 15 seconds so a delayed poll can see the newly available id.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.core.CrashTestEnv;
import com.bytedance.sdk.commonsdk.biz.proguard.device.CrashDataProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.device.SdkState;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.TaskExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.runtime.BackgroundHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.runtime.DeviceIdStore;
import com.bytedance.sdk.commonsdk.biz.proguard.schedule2.ScheduleTaskManager;
import com.ralnevan.insight.ICommonParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import server.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class StartupTaskTest {

    @Test
    public void startupSendsTheProcessStartAndPollsUntilADeviceIdAppears() throws Exception {
        Application app = CrashTestEnv.reset();
        UploadServer server = CrashTestEnv.server();
        // A ConcurrentHashMap, because the test adds device_id on its own thread while background
        // work reads the map.
        Map<String, Object> headers = new ConcurrentHashMap<>();
        headers.put("os", "Android");
        headers.put("channel", "store-7");
        SdkState.processor = null;
        SdkState.init(app, new CrashDataProvider() {
            public List<String> getTags() { return null; }
            public Map<String, Integer> getCounters() { return null; }
            public String getAppId() { return "3001"; }
            public String getVersion() { return "2.2"; }
            public String getSessionId() { return "s-1"; }
            public Map<String, Object> getCustomData() { return null; }
            public Map<String, Object> getHeaders() { return headers; }
        });
        SharedPreferences npth = app.getSharedPreferences("npth", 0);
        ShadowLooper worker = shadowOf(BackgroundHandler.getThread().getLooper());

        StartupTask.start(app);
        // idle runs only what is due now on the worker looper; delayed polls wait for idleFor.
        worker.idle();

        // The newest session body is the process start report. aid and channel come from the
        // provider, and process_name is the app's package name.
        JSONObject start = server.sessions.get(server.sessions.size() - 1);
        assertEquals("3001", start.getJSONObject("header").getString("aid"));
        assertEquals("store-7", start.getJSONObject("header").getString("channel"));
        assertEquals(app.getPackageName(), start.getJSONObject("data").getString("process_name"));
        // The headers have no device_id yet, so nothing is stored in the "npth" preferences.
        assertNull(npth.getString("device_id", null));

        headers.put("device_id", "did-42");
        // Once device_id appears in the headers, 15 s of looper time must be enough for a delayed
        // poll to read it and store it.
        worker.idleFor(15, TimeUnit.SECONDS);
        assertEquals("did-42", npth.getString("device_id", null));
    }

    @Test
    public void crashSdkTasksReportTheDeviceAndStoreItsIdOnceItAppears() throws Exception {
        Application app = CrashTestEnv.reset();
        UploadServer server = CrashTestEnv.server();
        // Counting sessions first makes index sent the first upload that this test causes.
        int sent = server.sessions.size();
        // The host registers its app id; that starts the device report.
        CrashTestEnv.monitor(app, "3002");
        AtomicReference<String> did = new AtomicReference<>();
        // did starts null, so the first report goes out before any device id exists.
        AppContext.getConfigManager().setCommonParams(new ICommonParams() {
            public String getDeviceId() { return did.get(); }
            public String getSessionId() { return null; }
            public long getUserId() { return 0; }
            public List<String> getPatchInfo() { return null; }
            public Map<String, Integer> getPluginInfo() { return null; }
            public Map<String, Object> getCommonParams() { return null; }
        });
        DeviceIdStore store = AppContext.getDeviceIdStore();
        // commit, unlike apply, writes before returning, so the store is empty and isDeviceIdReady
        // starts false before the tasks run.
        store.prefs.edit().clear().commit();
        Handler handler = TaskExecutor.getInstance().getHandler();
        ShadowLooper worker = shadowOf(handler.getLooper());

        ScheduleTaskManager.create(handler, app).executeTasks();
        // 100 ms of looper time runs what executeTasks posts right away, including the device
        // report.
        worker.idleFor(100, TimeUnit.MILLISECONDS);
        JSONObject report = server.sessions.get(sent);
        assertEquals("Android", report.getJSONObject("data").getString("os"));
        // The report carries the app id registered through CrashTestEnv.monitor in the header of
        // its first all_data entry.
        assertEquals("3002", report.getJSONArray("all_data").getJSONObject(0).getJSONObject("header").getString("aid"));
        assertFalse(store.isDeviceIdReady());

        did.set("did-7");
        // As in the first test, an id that appears later must be stored within 15 s of looper
        // time.
        worker.idleFor(15, TimeUnit.SECONDS);
        assertEquals("did-7", store.prefs.getString("device_id", null));
    }
}
