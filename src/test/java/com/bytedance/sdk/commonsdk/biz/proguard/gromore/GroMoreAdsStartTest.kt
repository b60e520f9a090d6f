/*
 * Checks how stored ad configuration gates each ad type. It also checks that starting the download
 * library with ads on starts the ad SDK and the drama SDK. storeGameConfig fills GroMoreAdConfig
 * through its setters, and the readiness queries combine the global switch with each type's own
 * switch and id. The start test resets the user and the holder flag and subscribes to the event
 * bus before starting. It then waits for an SdkInitSuccessEvent.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gromore

import android.app.Application
import com.bytedance.sdk.commonsdk.biz.proguard.event3.SdkInitSuccessEvent
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.BusSubscriber
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.EventBus
import com.bytedance.sdk.commonsdk.biz.proguard.init.SdkInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.pelritec.shiguang.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GroMoreAdsStartTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** What LaunchActivity.applyAdConfig stores from the server's game config. */
    private fun storeGameConfig(adStatus: Boolean) {
        GroMoreAdConfig.setAdEnabled(adStatus)
        GroMoreAdConfig.setAppId("5001")
        GroMoreAdConfig.setApiKey("shiguang")
        GroMoreAdConfig.setRewardStatus(true)
        GroMoreAdConfig.setRewardId("r-1")
        // Splash has an id but its switch is off, and insert is on but its id is empty, so each
        // shows one way a type stays off.
        GroMoreAdConfig.setSplashStatus(false)
        GroMoreAdConfig.setSplashId("s-1")
        GroMoreAdConfig.setInsertStatus(true)
        GroMoreAdConfig.setInsertId("")
        GroMoreAdConfig.setBannerStatus(true)
        GroMoreAdConfig.setBannerId("b-1")
    }

    @Test
    fun storedAdConfigurationDecidesWhichTypesAreReady() {
        storeGameConfig(adStatus = true)
        assertTrue(GroMoreAdConfig.isRewardReady())
        assertTrue(GroMoreAdConfig.isBannerReady())
        // Its own switch off, or no id, keeps a type off.
        assertFalse(GroMoreAdConfig.isSplashReady())
        assertFalse(GroMoreAdConfig.isInsertReady())
        // The global switch off keeps every type off.
        GroMoreAdConfig.setAdEnabled(false)
        assertFalse(GroMoreAdConfig.isRewardReady())
        assertFalse(GroMoreAdConfig.isBannerReady())
    }

    @Test
    fun adSdkStartsWithTheStoredConfigurationAndStartsTheDramaSdk() {
        storeGameConfig(adStatus = true)
        // A fresh process with no one signed in: the holder has not started the SDK yet.
        UserStore.clearUser()
        // Reset so this test exercises a real start; a start left from an earlier test would
        // otherwise already count as initialized.
        TTAdManagerHolder.initialized = false
        val events = mutableListOf<Boolean>()
        // Records only the success flag of init events, and is registered before the start call so
        // an event posted during it is not missed.
        val subscriber = BusSubscriber { if (it is SdkInitSuccessEvent) events += it.initSuccess }
        EventBus.getInstance().register(subscriber)

        SdkInitializer.initDownloadLib(app)
        // Waits through Screens.until for the first init event to arrive.
        Screens.until { events.isNotEmpty() }
        // Unregistered right after the wait so later events on the shared bus do not reach this
        // list.
        EventBus.getInstance().unregister(subscriber)

        assertTrue(TTAdSdk.isSdkReady())
        assertTrue(DJXSdk.isStartSuccess())
        // Exactly one init event arrived, and it reported success.
        assertEquals(listOf(true), events)
    }
}
