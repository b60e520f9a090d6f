package com.pelritec.shiguang.taku

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaKuAdsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun splashIsShownThenDismissed() {
        val events = mutableListOf<String>()
        val splash = TaKuSplash()
        splash.initListener(
            successCallback = { events += "loaded" },
            loadFailCallback = { events += "failed" },
            onSplashAdShow = { events += "shown" },
            onSplashAdClose = { events += "closed" },
        )
        splash.loadAd2(activity, "splash-1")
        idle()
        assertTrue(splash.isReady())
        val container = FrameLayout(activity)
        splash.show(activity, container)
        idle()
        assertEquals(listOf("loaded", "shown", "closed"), events)
        assertFalse(splash.isReady())
    }

    @Test
    fun rewardReachesTheAppWithTheOrderIdOfTheLoad() {
        val rewards = mutableListOf<Triple<ATAdInfo?, String, String>>()
        var closed = false
        val reward = TaKuReward()
        reward.initListener(
            onRewarded = { info, showId, orderId -> rewards += Triple(info, showId, orderId) },
            onRewardedAgain = { _, _, _ -> },
            closeListener = { closed = true },
        )
        reward.loadAd(activity, "reward-1", "42")
        idle()
        assertTrue(reward.isReady())
        reward.show(activity)
        idle()
        assertEquals(1, rewards.size)
        val (info, showId, orderId) = rewards[0]
        assertEquals(info!!.showId, showId)
        assertEquals("reward-1", info.networkPlacementId)
        assertTrue(orderId.matches(Regex("\\d{20}")))
        assertTrue(closed)
        assertFalse(reward.isReady())
    }

    @Test
    fun interstitialIsShownThenClosed() {
        val events = mutableListOf<String>()
        val insert = TaKuInsert()
        insert.initListener(
            loadFailCallback = { events += "failed" },
            closeCallback = { events += "closed" },
            showCallback = { events += "shown" },
        )
        insert.loadAd(activity, "insert-1")
        idle()
        assertTrue(insert.isAdReady())
        insert.show(activity)
        idle()
        assertEquals(listOf("shown", "closed"), events)
        // A load without a placement id reaches the failure callback.
        insert.loadAd(activity, "")
        idle()
        assertEquals("failed", events.last())
    }

    @Test
    fun bannerLoadsAndIsShownOnceOnScreen() {
        val events = mutableListOf<String>()
        val banner = TaKuBanner()
        banner.initListener(
            loadFailCallback = { events += "failed" },
            loadSuccessCallback = { events += "loaded" },
            showCallback = { events += "shown:" + it?.networkPlacementId },
        )
        banner.loadBanner(activity, "banner-1")
        idle()
        assertTrue(banner.isLoaded)
        assertEquals(listOf("loaded"), events)
        val container = FrameLayout(activity)
        activity.setContentView(container)
        banner.attachTo(container)
        idle()
        assertEquals(listOf("loaded", "shown:banner-1"), events)
        assertEquals(activity.resources.displayMetrics.widthPixels, banner.bannerView!!.layoutParams.width)
    }
}
