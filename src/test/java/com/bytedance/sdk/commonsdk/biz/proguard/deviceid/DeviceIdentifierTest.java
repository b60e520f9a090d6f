/*
 * Exercises DeviceIdentifier under Robolectric. The first test checks that the Android ID comes
 * from Settings.Secure and that it and the client id are saved in the only_id preferences. It also
 * checks that the client id is read back after its static copy is cleared, that the IMEI follows
 * the READ_PHONE_STATE grant, that fetchOaid with no OAID service answers both callbacks, and that
 * UserReportThreadPool.executeDelayed holds work on the main looper. The second test registers a
 * fake OAID service and checks that the id it returns reaches oaidSucc after an empty first
 * answer.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.hihonor.cloudservice.oaid.OaidServiceBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifierTest {

    @Test
    public void idsAreReadOnceAndStoredAndAnOaidWithoutAServiceIsEmpty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The ID is set in Settings before any DeviceIdentifier call reads it.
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
        // Robolectric's TelephonyManager shadow supplies this IMEI once the permission is granted.
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("861234");
        assertEquals("861234", ids.getImei(app));

        // No device OAID service: the current (empty) id, and the error from the report pool.
        List<String> heard = new CopyOnWriteArrayList<>();
        ids.fetchOaid(app, false, new OaidListener() {
            public void oaidSucc(String oaid) {
                heard.add("oaid " + oaid);
            }

            public void oaidError(Exception e) {
                heard.add("error");
            }
        });
        // Polls up to 500 times at 10 ms, about 5 seconds, until both callbacks have added an
        // entry.
        for (int i = 0; i < 500 && heard.size() < 2; i++) Thread.sleep(10);
        heard.sort(null); // the pool's answer may come first
        // The success callback gets an empty id, so its entry is "oaid " with nothing after the
        // space.
        assertEquals(Arrays.asList("error", "oaid "), heard);

        // A delayed report waits on the main looper, then runs on the report pool.
        String[] thread = new String[1];
        CountDownLatch ran = new CountDownLatch(1);
        UserReportThreadPool.executeDelayed(() -> {
            thread[0] = Thread.currentThread().getName();
            ran.countDown();
        }, 100);
        // Real time passing does not run the task: the 100 ms delay is measured on the main
        // looper's clock, which stays still until idleFor moves it.
        assertFalse(ran.await(50, TimeUnit.MILLISECONDS));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The task ran on a report pool thread, named with the UserReportAddThreadPool- prefix.
        assertTrue(thread[0].startsWith("UserReportAddThreadPool-"));
    }

    @Test
    public void theOaidComesFromTheDevicesHonorService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent honor = new Intent("com.hihonor.id.HnOaIdService").setPackage("com.hihonor.id");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.hihonor.id";
        info.serviceInfo.name = "OaIdService";
        // The resolve info is registered for an action-only intent, so a package manager query by
        // this action finds the fake service.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(honor.getAction()), info);
        // Binding the packaged intent connects to the given component and hands back an
        // OaidServiceBinder that answers honor-9.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(honor,
                new ComponentName("com.hihonor.id", "OaIdService"), new OaidServiceBinder("honor-9", false));
        DeviceIdentifier.getInstance().init(app);

        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        DeviceIdentifier.getInstance().fetchOaid(app, false, new OaidListener() {
            public void oaidSucc(String oaid) {
                heard.add(oaid);
            }

            public void oaidError(Exception e) {
                heard.add("error");
            }
        });
        assertEquals("", heard.take()); // none known yet
        // The service answers on the main thread.
        String oaid = null;
        // Up to 500 rounds each run pending main-looper work and then wait 10 ms for the second
        // answer.
        for (int i = 0; i < 500 && oaid == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            oaid = heard.poll(10, TimeUnit.MILLISECONDS);
        }
        assertEquals("honor-9", oaid);
        DeviceIdentifier.oaid = null; // the id is kept for the process: the other tests' process has none
    }
}
