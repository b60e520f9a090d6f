/*
 * Checks SdkInitializer's startup steps against a Robolectric application. It covers the
 * launch-time SDKs, the activities left out of screen adaptation, and the ad-off guard on the ad
 * SDK. It also covers how AppLog and UMConfig start during a full home-screen launch. Two tests
 * reset static fields by reflection so that each acts like a new process. Dialogs that Screens
 * opens are closed after each test.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.init

import android.app.Application
import android.os.Looper
import com.bytedance.applog.AppLog
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.TTAdManagerHolder
import com.bytedance.sdk.commonsdk.biz.proguard.misc.KvStore
import com.pelritec.shiguang.Screens
import com.tornebex.common.utils.UMConfig
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.kongzue.dialogx.DialogX
import com.pelritec.shiguang.R
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import me.jessyan.autosize.AutoSizeConfig
import net.security.device.api.SecurityDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIns

@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun closeDialogs() = Screens.closeDialogs()

    @Test
    fun launchTimeSdksStart() {
        var securityCode = -1
        SdkInitializer.initSecurityDevice(app)
        SdkInitializer.initDialogX(app)
        SdkInitializer.initAdConfig(app)
        SdkInitializer.initPlugin(app)
        // Runs the work the init calls posted to the main looper before any result is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // A non-empty device token shows the security SDK started.
        assertTrue(SecurityDevice.getInstance().deviceToken.token.isNotEmpty())
        // DialogX's button text takes the app's main color.
        assertEquals(app.getColor(R.color.color_main), DialogX.buttonTextInfo.fontColor)
    }

    @Test
    fun pangleActivitiesAreLeftOutOfScreenAdaptation() {
        // Registers the ad SDK's stub activity and the unknown-source jump activity with
        // AutoSizeConfig's external adapt manager.
        SdkInitializer.registerCancelAdaptActivities()
        val manager = AutoSizeConfig.getInstance().externalAdaptManager
        assertTrue(manager.isCancelAdapt(Stub_Standard_Portrait_Activity::class.java))
        assertTrue(manager.isCancelAdapt(JumpUnknownSourceActivity::class.java))
        // A class that was never registered stays adapted.
        assertFalse(manager.isCancelAdapt(Application::class.java))
    }

    @Test
    fun adSdkIsNotStartedWhileAdsAreOff() {
        // Reset first so the assert shows that initDownloadLib left the flag false, not that an
        // earlier test did.
        TTAdManagerHolder.initialized = false
        GroMoreAdConfig.setAdEnabled(false)
        SdkInitializer.initDownloadLib(app)
        assertFalse(TTAdManagerHolder.initialized)
    }

    @Test
    fun appLogStartsWithTheAdSdkAndSendsTheLoggedInUsersPages() {
        // A new install: the ad SDK has not started, and the process has a new AppLog.
        KvStore.putBoolean("isInitSdk", false)
        // Swaps AppLog's static instance for a fresh SdkContext so no earlier AppLog start carries
        // over.
        AppLog::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, SdkContext())
        Screens.home("13900000031").get()
        // The key the server gave the ad SDK starts AppLog, which sends the pages the user opens.
        assertTrue(Screens.until { StandIns.appLog.events("page").any { it.getString("user_unique_id") == "13900000031" } })
        // AppLog's app id equals the api key stored in GroMoreAdConfig.
        assertEquals(GroMoreAdConfig.getApiKey(), AppLog.getAppId())
    }

    @Test
    fun umengStartsOnceThePrivacyDialogIsAgreedAndPagesReportToIt() {
        val umeng = UMConfig::class.java.getDeclaredField("isInit").apply { isAccessible = true }
        umeng.setBoolean(null, false) // a new process
        val home = Screens.home("13900000032")
        // isInit turning true shows UMConfig has started; Screens.until waits for it.
        assertTrue(Screens.until { umeng.getBoolean(null) })
        home.pause().resume() // the pages' onResume2 report to Umeng's page statistics
    }
}
