/*
 * Checks that an app id registered with MobsecBridge can be initialised with a built config, and
 * that it then yields a ForwardingCallback carrying the token and headers of that config.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.mobsecwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MobsecBridgeTest {

    @Test
    public void registeredAppIdIsInitialisedAndHandsOutItsToken() {
        Context context = RuntimeEnvironment.getApplication();
        MobsecConfigWrapper config = new MobsecConfigWrapper.Builder("5001", "/data/ms")
                .setToken("tok-1")
                .addHeader("X-Channel", "store")
                .setTimeout(3000)
                .buildWrapper();

        MobsecBridge.register("5001");
        // The id is registered first, and initialize is then expected to succeed for it with the
        // given context and config.
        assertTrue(MobsecBridge.initialize(context, config));
        ForwardingCallback callback = MobsecBridge.createCallback("5001");
        assertEquals("tok-1", callback.getToken());
        // OooO00o is called with a URL and an empty body. It is expected to return exactly the one
        // header added on the builder.
        assertEquals(Collections.singletonMap("X-Channel", "store"),
                callback.OooO00o("https://example.invalid/api", new byte[0]));
        // No callback stands for an app id that was never registered.
        assertNull(MobsecBridge.createCallback("5999"));
    }
}
