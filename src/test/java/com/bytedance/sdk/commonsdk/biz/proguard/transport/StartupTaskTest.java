package com.bytedance.sdk.commonsdk.biz.proguard.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;

import com.bytedance.sdk.commonsdk.biz.proguard.core.CrashTestEnv;
import com.bytedance.sdk.commonsdk.biz.proguard.device.CrashDataProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.device.SdkState;
import com.bytedance.sdk.commonsdk.biz.proguard.runtime.BackgroundHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import server.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class StartupTaskTest {

    @Test
    public void startupSendsTheProcessStartAndPollsUntilADeviceIdAppears() throws Exception {
        Application app = CrashTestEnv.reset();
        UploadServer server = CrashTestEnv.server();
        Map<String, Object> headers = new ConcurrentHashMap<>();
        headers.put("os", "Android");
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
        worker.idle();

        JSONObject start = server.sessions.get(server.sessions.size() - 1);
        assertEquals("3001", start.getJSONObject("header").getString("aid"));
        assertEquals(app.getPackageName(), start.getJSONObject("data").getString("process_name"));
        assertNull(npth.getString("device_id", null));

        headers.put("device_id", "did-42");
        worker.idleFor(15, TimeUnit.SECONDS);
        assertEquals("did-42", npth.getString("device_id", null));
    }
}
