/*
 * Exercises the manager that starts one analytics instance per app id. The first call builds an
 * instance separate from the global one, with init flags taken from the privacy controller. A
 * repeated call with the same app id reuses that instance and does not ask the token-config
 * supplier again. The config the supplier returns is saved to the preferences file named in the
 * token config. An empty app id makes init throw.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.applog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.commonsdk.api.ICommonPrivacyController;
import com.bytedance.sdk.commonsdk.biz.proguard.appcontext.AppGlobals;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext;
import com.bytedance.sdk.djx.net.api.TokenApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLogManagerTest {
    /**
     * Only the Android id switch is true. This lets each InitConfig flag below be matched to its
     * own switch.
     */
    static class Privacy implements ICommonPrivacyController {
        public boolean isCanUseMac() { return false; }
        public boolean isCanUsePhoneState() { return false; }
        public boolean isCanUseOAID() { return false; }
        public boolean isCanUseAndroidId() { return true; }
        public boolean isCanUseICCID() { return false; }
        public boolean isCanUseSerialNumber() { return false; }
        public boolean isCanUseGAID() { return false; }
        public boolean isCanUseOperatorInfo() { return false; }
    }

    /**
     * bindDidSpName names the preferences file where the bound values are stored under keys
     * prefixed with the app id, such as "djx-1_sdk_name".
     */
    private static TokenApiConfig config(String appId, String sdkName) {
        TokenApiConfig config = new TokenApiConfig();
        config.devInfoAppid = appId;
        config.sdkName = sdkName;
        config.bindDidSpName = "djx_bind";
        return config;
    }

    @Test
    public void secondInstancePerAppIdStartsOnceWithThePrivacySwitches() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = null; // found through ActivityThread, as in the running app
        // A one-element array lets the lambdas increment a count that the test can still read.
        final int[] asked = {0};
        AppLogManager.initAppLog(app, config("djx-1", "djx"), new Privacy(), false, () -> {
            asked[0]++;
            return config("djx-1", "djx-new");
        });

        IAppLogInstance instance = AppLogManager.getAppLogInstance("djx-1");
        assertEquals("djx-1", instance.getAppId());
        assertNotSame(AppLog.getInstance(), instance);
        // The instance is cast to SdkContext to reach the InitConfig it was started with.
        InitConfig started = ((SdkContext) instance).config.initConfig;
        assertFalse(started.isOaidEnabled());
        assertFalse(started.isGaidEnabled());
        assertFalse(started.isMacEnable());
        assertTrue(started.isAndroidIdEnabled());
        // The first device id bound for the app id counts as a change: the new token config is saved.
        assertEquals(1, asked[0]);
        assertEquals("djx-new", app.getSharedPreferences("djx_bind", Context.MODE_PRIVATE).getString("djx-1_sdk_name", null));

        // Same app id again: the supplier now returns null and would bump the count if called. The
        // unchanged count of 1 shows it is skipped.
        AppLogManager.initAppLog(app, config("djx-1", "djx"), new Privacy(), false, () -> {
            asked[0]++;
            return null;
        });
        assertSame(instance, AppLogManager.getAppLogInstance("djx-1"));
        assertEquals(1, asked[0]);
    }

    /**
     * An empty devInfoAppid must make initAppLog throw before any instance is created.
     */
    @Test(expected = RuntimeException.class)
    public void emptyAppIdIsRefused() {
        AppLogManager.initAppLog(RuntimeEnvironment.getApplication(), config("", "djx"), new Privacy(), false, () -> null);
    }
}
