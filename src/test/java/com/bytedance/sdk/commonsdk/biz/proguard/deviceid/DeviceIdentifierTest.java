package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifierTest {

    @Test
    public void idsAreReadOnceAndStoredAndAnOaidWithoutAServiceIsEmpty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        DeviceIdentifier ids = DeviceIdentifier.getInstance();
        ids.init(app);

        assertEquals("a1b2", ids.getAndroidId(app));
        String client = ids.getClientId();
        SharedPreferences stored = app.getSharedPreferences("only_id", Context.MODE_PRIVATE);
        assertEquals("a1b2", stored.getString("KEY_ANDROID_ID", null));
        assertEquals(client, stored.getString("KEY_CLIENT_ID", null));
        DeviceIdentifier.clientId = null; // a new process reads the stored id back
        assertEquals(client, ids.getClientId());

        // Without READ_PHONE_STATE the IMEI is empty, and an empty one is asked for again.
        assertEquals("", ids.getImei(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("861234");
        assertEquals("861234", ids.getImei(app));

        List<String> heard = new ArrayList<>();
        ids.fetchOaid(app, false, new OaidListener() {
            public void oaidSucc(String oaid) {
                heard.add("oaid " + oaid);
            }

            public void oaidError(Exception e) {
                heard.add("error");
            }
        });
        assertEquals(Arrays.asList("error", "oaid "), heard);

        // A delayed report waits on the main looper, then runs on the report pool.
        String[] thread = new String[1];
        CountDownLatch ran = new CountDownLatch(1);
        UserReportThreadPool.executeDelayed(() -> {
            thread[0] = Thread.currentThread().getName();
            ran.countDown();
        }, 100);
        assertFalse(ran.await(50, TimeUnit.MILLISECONDS));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertTrue(thread[0].startsWith("UserReportAddThreadPool-"));
    }
}
