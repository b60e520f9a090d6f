/*
 * Checks that CrashUploader.uploadWithFilters sends a Dart stack with its custom map and its
 * filter map under aid 1006, and that it reports success to its callback. A latch waits up to 10
 * seconds for the callback. The last report the server holds is then checked for data, log_type
 * dart, custom, filters and the header's aid.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.core.CrashTestEnv;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import server.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class DartCrashUploaderTest {

    @Test
    public void aDartCrashIsUploadedWithItsCustomDataAndFilters() throws Exception {
        Application app = CrashTestEnv.reset();
        UploadServer server = CrashTestEnv.server();
        CrashTestEnv.monitor(app, "1006", "com.example");
        CountDownLatch done = new CountDownLatch(1);
        AtomicBoolean uploaded = new AtomicBoolean();

        // The third argument is passed as null; the custom data and the filters are single-entry
        // maps.
        CrashUploader.uploadWithFilters("dart stack", Collections.singletonMap("page", "home"), null,
                Collections.singletonMap("flavor", "beta"), success -> {
                    uploaded.set(success);
                    done.countDown();
                });

        // The callback's result comes out through an AtomicBoolean and the latch, so it may arrive
        // on any thread.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(uploaded.get());
        JSONObject report = server.reports.get(server.reports.size() - 1);
        assertEquals("dart stack", report.getString("data"));
        assertEquals("dart", report.getString("log_type"));
        assertEquals("home", report.getJSONObject("custom").getString("page"));
        assertEquals("beta", report.getJSONObject("filters").getString("flavor"));
        assertEquals("1006", report.getJSONObject("header").getString("aid"));
    }
}
