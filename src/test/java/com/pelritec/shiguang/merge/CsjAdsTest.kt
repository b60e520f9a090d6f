/*
 * Drives the ad wrappers for splash, rewarded video and banner against the ad SDK inside
 * Robolectric. Each test starts from a fresh plain activity, a cleared user and the slot ids set
 * in startSdk. It loads through a wrapper, runs the main looper so the SDK's callbacks arrive,
 * then shows the ad. The reward test with a hand-built ad feeds reward callbacks straight into the
 * listener the wrapper registers, to check which arrivals reach the app.
 */
package com.pelritec.shiguang.merge

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CsjAdsTest {
    private lateinit var activity: Activity

    /**
     * Runs every main-looper task that is due now without moving the clock; the asserts after each
     * load or show depend on the callbacks it lets run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The slot ids are set before the SDK starts; the reward test expects the reward id back as
     * the shown ad's slot id.
     */
    @Before
    fun startSdk() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserStore.clearUser()
        GroMoreAdConfig.setAppId("5000001")
        GroMoreAdConfig.setSplashId("splash-9")
        GroMoreAdConfig.setRewardId("reward-9")
        GroMoreAdConfig.setBannerId("banner-9")
        TTAdSdk.init(activity.application, TTAdConfig.Builder().appId("5000001").build())
        TTAdSdk.start(null)
        idle()
    }

    @Test
    fun splashIsShownThenClosed() {
        val events = mutableListOf<String>()
        var loaded: CSJSplashAd? = null
        // The callback hands over the loaded splash ad, which stays null if the callback never
        // fires.
        TTAdSplash().loadSplashAd(activity, 40) { loaded = it }
        idle()
        val container = FrameLayout(activity)
        TTAdSplash().showSplashAd(loaded, container, { events += "shown" }, { events += "closed" })
        idle()
        // Order matters: the show callback must come before the close callback, and the ad view is
        // added to the container once.
        assertEquals(listOf("shown", "closed"), events)
        assertEquals(1, container.childCount)
    }

    @Test
    fun rewardReachesTheAppWithItsEcpmAndTransactionId() {
        val verified = mutableListOf<Pair<MediationAdEcpmInfo, String?>>()
        var closed = false
        val reward = TTAdReward()
        // The load callbacks are wired before loading, and the verify and close listeners before
        // showing.
        reward.initLoadListener()
        reward.initListener(verifyListener = { ecpm, transId -> verified += ecpm to transId }, closeListener = { closed = true })
        reward.loadRewardVideo(activity)
        idle()
        assertTrue(reward.isRewardReady)
        reward.showAd(activity, reward.rewardVideoAd!!)
        idle()
        assertEquals(1, verified.size)
        assertEquals("reward-9", verified[0].first.slotId)
        assertTrue(!verified[0].second.isNullOrEmpty())
        assertTrue(closed)
        // After the ad is shown and closed, the wrapper no longer reports a ready ad.
        assertFalse(reward.isRewardReady)
    }

    @Test
    fun onlyServerVerifiedRewardsWithAnAcceptedReasonAreCredited() {
        val credited = mutableListOf<String?>()
        val reward = TTAdReward()
        reward.initListener(verifyListener = { _, transId -> credited += transId })
        // Plays the SDK: a ready ad whose listener the test drives.
        var listener: TTRewardVideoAd.RewardAdInteractionListener? = null
        val ecpm = object : MediationAdEcpmInfo {
            override fun getEcpm() = "100"
            override fun getSdkName() = "pangle"
            override fun getSlotId() = "s"
            override fun getRequestId() = "r"
            override fun getReqBiddingType() = 1
        }
        val manager = object : MediationRewardManager {
            override fun isReady() = true
            override fun destroy() {}
            override fun getShowEcpm() = ecpm
            override fun getBestEcpm() = ecpm
            override fun getMultiBiddingEcpm() = emptyList<MediationAdEcpmInfo>()
            override fun getCacheList() = emptyList<MediationAdEcpmInfo>()
            override fun getAdLoadInfo() = emptyList<com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo>()
        }
        val ad = object : TTRewardVideoAd {
            override fun getMediationManager() = manager
            override fun setRewardAdInteractionListener(l: TTRewardVideoAd.RewardAdInteractionListener?) { listener = l }
            override fun setRewardPlayAgainInteractionListener(l: TTRewardVideoAd.RewardAdInteractionListener?) {}
            override fun showRewardVideoAd(a: Activity?) {}
        }
        // Set before showAd so the wrapper shows this ad; showAd passes its interaction listener
        // to setRewardAdInteractionListener, where the test keeps it.
        reward.rewardVideoAd = ad
        reward.showAd(activity, ad)
        // Builds the reward bundle; a null verify leaves the server-verify key out entirely.
        fun arrive(verify: Boolean?, reason: Int, transId: String) = listener!!.onRewardArrived(true, 0, Bundle().apply {
            if (verify != null) putBoolean("isGroMoreServerSideVerify", verify)
            putInt("reason", reason)
            putString("transId", transId)
        })
        arrive(true, 0, "a")
        arrive(true, 20000, "b")
        arrive(true, 1, "c")
        arrive(false, 0, "d")
        arrive(null, 0, "e")
        listener!!.onRewardArrived(true, 0, null)
        // Only server-verified arrivals with reason 0 or 20000 are credited; reason 1, a false
        // verify, a missing verify key and a null bundle are all dropped.
        assertEquals(listOf("a", "b"), credited)
    }

    @Test
    fun bannerViewGoesIntoTheContainerAndReportsItsShow() {
        var shows = 0
        var loads = 0
        val banner = TTAdBanner()
        banner.initLoadListener(loadSuccessCallback = { loads++ })
        banner.initListener { shows++ }
        banner.loadAd(activity)
        idle()
        assertEquals(1, loads)
        val ad = banner.bannerAd
        assertNotNull(ad)
        val container = FrameLayout(activity)
        // The container is given a window before the banner view goes into it.
        activity.setContentView(container)
        banner.showAd(activity, ad!!, container)
        idle()
        assertEquals(1, container.childCount)
        assertEquals(1, shows)
        // The slot's user id is checked even though startSdk cleared the stored user.
        assertEquals("user123", banner.buildAdSlot(activity).userID)
    }
}
