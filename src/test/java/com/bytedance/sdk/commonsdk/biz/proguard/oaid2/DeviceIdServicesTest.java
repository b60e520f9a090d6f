/*
 * Checks the device-identifier clients against fake binder services that run in-process.
 * OpenDeviceIdProvider stays unsupported until the package manager resolves its action and a bind
 * for its intent is wired to a fake service. After that, fetchIdentifier returns that service's
 * id. The other tests call the OAID service, its legacy listener proxy and the advertising-id
 * client through asInterface and proxies. They check that the binder's id and limit flag come back
 * through the callback or the getter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.oaid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.sdk.commonsdk.biz.proguard.advertising.AdvertisingIdInterface;
import com.bytedance.sdk.commonsdk.biz.proguard.oaid.OAIDCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.oaid.OAIDLegacyService;
import com.bytedance.sdk.commonsdk.biz.proguard.oaid.OAIDListener;
import com.bytedance.sdk.commonsdk.biz.proguard.oaid.OAIDService;
import com.bytedance.sdk.commonsdk.biz.proguard.oaidapi.IdProvider;
import com.google.android.gms.ads.identifier.internal.AdvertisingIdServiceBinder;
import com.hihonor.cloudservice.oaid.OaidServiceBinder;
import com.uodis.opendevice.aidl.OpenDeviceIdentifierBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdServicesTest {
    /**
     * Keeps the id and limit flag passed to onResult, so tests can read them after a registration
     * call; bundle results are ignored.
     */
    static class Answer extends OAIDListener.OAIDListenerStub {
        String oaid;
        boolean limited;

        @Override
        public void onResult(int code, long j, boolean limited, float f, double d, String oaid) {
            this.limited = limited;
            this.oaid = oaid;
        }

        @Override
        public void onBundleResult(int code, Bundle bundle) {
        }
    }

    @Test
    public void openDeviceIdProviderBindsTheSystemServiceForTheOaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OpenDeviceIdProvider provider = new OpenDeviceIdProvider();
        // A fresh provider reports unsupported while nothing resolves its action.
        assertFalse(new OpenDeviceIdProvider().isSupported(app));

        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = OpenDeviceIdProvider.PACKAGE;
        info.serviceInfo.name = "OpenIdsService";
        // Resolving the action intent makes isSupported true. Binding the provider's own intent
        // then returns a fake service that answers with oaid-42, not limited.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(OpenDeviceIdProvider.ACTION), info);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(provider.createIntent(app),
                new ComponentName(OpenDeviceIdProvider.PACKAGE, "OpenIdsService"), new OpenDeviceIdentifierBinder("oaid-42", false));
        assertTrue(provider.isSupported(app));

        // The service answers on the main thread, so the query runs on another one.
        AtomicReference<IdProvider.IdInfo> result = new AtomicReference<>();
        // fetchIdentifier waits for the answer, so the test thread keeps draining the main looper
        // between 10 ms joins until the query thread ends.
        Thread query = new Thread(() -> result.set(provider.fetchIdentifier(app)));
        query.start();
        while (query.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            query.join(10);
        }
        assertEquals("oaid-42", result.get().id);
    }

    @Test
    public void honorServiceAnswersRegisteredCallbacksAndLegacyListeners() throws Exception {
        OaidServiceBinder service = new OaidServiceBinder("honor-oaid", true);
        Answer callback = new Answer();
        // registerCallback answers before it returns, so the callback already holds the id and
        // limit flag on the next line.
        OAIDService.OAIDServiceStub.asInterface(service).registerCallback(callback);
        assertEquals("honor-oaid", callback.oaid);
        assertTrue(callback.limited);

        Answer listener = new Answer();
        new OAIDLegacyService.OAIDLegacyStub.OAIDLegacyProxy(service).registerListener(listener);
        assertEquals("honor-oaid", listener.oaid);
        // A null binder gives a null interface.
        assertNull(OAIDService.OAIDServiceStub.asInterface(null));
        // asInterface on a stub's own binder returns that same local object, not a proxy.
        assertTrue(OAIDCallback.OAIDCallbackStub.asInterface(callback.asBinder()) == callback);
    }

    @Test
    public void advertisingIdComesThroughTheBinderClient() throws Exception {
        AdvertisingIdInterface client = AdvertisingIdInterface.Stub.asInterface(new AdvertisingIdServiceBinder("gaid-7", true));
        assertEquals("gaid-7", client.getId());
        assertTrue(client.isLimitAdTrackingEnabled(true));
        // The limit flag follows the binder's constructor argument: true for the first binder and
        // false for the second.
        assertFalse(AdvertisingIdInterface.Stub.asInterface(new AdvertisingIdServiceBinder("gaid-8", false)).isLimitAdTrackingEnabled(true));
    }
}
