package com.pelritec.shiguang.merge

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.OooOO0
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.OooO00o
import com.bytedance.sdk.commonsdk.biz.proguard.user.OooO0o
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

class TTAdReward {

    var rewardVideoAd: TTRewardVideoAd? = null

    //激励视频广告验证监听
    private var rewardInteractionListener: TTRewardVideoAd.RewardAdInteractionListener? = null
    private var rewardPlayAgainListener: TTRewardVideoAd.RewardAdInteractionListener? = null
    private var rewardVideoAdListener: TTAdNative.RewardVideoAdListener? = null

    fun loadRewardVideo(activity: Activity) {
        //已有就绪的广告时不再加载
        if (rewardVideoAd?.mediationManager?.isReady == true) {
            return
        }
        // This passes rewardVideoAdListener as it stands, so initLoadListener must run first for
        // the result to reach rewardVideoAd.
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(buildAdSlot(), rewardVideoAdListener)
    }

    fun buildAdSlot(): AdSlot {
        // OooO0o.OooO0o() guards the !! call. Without it the fixed "user123" id is sent.
        val userId = if (OooO0o.OooO0o()) OooO0o.OooO0O0()!!.user_id.toString() else "user123"
        return AdSlot.Builder()
            .setCodeId(OooO00o.OooOO0o())
            .setOrientation(TTAdConstant.VERTICAL)
            .setUserID(userId)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setRewardName("奖励")
                    .setRewardAmount(1)
                    .setExtraObject("pangle", "pangleRewardCustomData")
                    .setExtraObject("gdt", "gdtRewardCustomData")
                    .setExtraObject("baidu", "baiduRewardCustomData")
                    .build()
            )
            .build()
    }


    /**
     * 初始化激励视频再次播放回调
     */
    fun initAgainListener(
        verifyListener: (MediationAdEcpmInfo, String?) -> Unit,
        closeListener: () -> Unit = {},
        showListener: () -> Unit = {}
    ) {
        rewardPlayAgainListener = RewardCallbackListener(
            showListener = showListener,
            closeListener = closeListener,
            reward = this,
            verifyListener = verifyListener
        )
    }

    fun initListener(
        verifyListener: (MediationAdEcpmInfo, String?) -> Unit,
        closeListener: () -> Unit = {},
        showListener: (MediationAdEcpmInfo?) -> Unit = {},
        videoErrorListener: () -> Unit = {},
        skippedVideoListener: () -> Unit = {}
    ) {
        rewardInteractionListener = RewardFullListener(
            showListener = showListener,
            reward = this,
            closeListener = closeListener,
            videoErrorListener = videoErrorListener,
            verifyListener = verifyListener,
            skippedVideoListener = skippedVideoListener
        )
    }

    fun initLoadListener() {
        rewardVideoAdListener = object : TTAdNative.RewardVideoAdListener {
            override fun onError(errorCode: Int, errorMsg: String?) {
                // Load errors are only logged. Callers learn of them only through isRewardReady
                // staying false.
                OooOO0.OooOOOo("wfx", "onError: $errorCode, $errorMsg")
            }

            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                rewardVideoAd = ttRewardVideoAd
            }

            override fun onRewardVideoCached() {}

            // Both load callbacks store the ad, so the cached callback overwrites whatever the
            // load callback stored.
            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
                rewardVideoAd = ttRewardVideoAd
            }
        }
    }

    fun isRewardReady(): Boolean {
        return rewardVideoAd?.mediationManager?.isReady == true
    }

    fun release() {
        // The ad reference is kept after destroy. The listeners are cleared, so all the init
        // methods must run again before the next load or show.
        rewardVideoAd?.mediationManager?.destroy()
        rewardInteractionListener = null
        rewardPlayAgainListener = null
        rewardVideoAdListener = null
    }

    fun showAd(activity: Activity, ttRewardVideoAd: TTRewardVideoAd) {
        // If the ad is not ready, nothing is shown and no listener fires. Listeners are attached
        // here, so the init calls must come before showAd.
        if (ttRewardVideoAd.mediationManager.isReady) {
            ttRewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener)
            ttRewardVideoAd.setRewardPlayAgainInteractionListener(rewardPlayAgainListener)
            ttRewardVideoAd.showRewardVideoAd(activity)
        }
    }

    /**
     * 激励视频播放回调
     */
    private class RewardFullListener(
        private val showListener: (MediationAdEcpmInfo?) -> Unit,
        private val reward: TTAdReward,
        private val closeListener: () -> Unit,
        private val videoErrorListener: () -> Unit,
        private val verifyListener: (MediationAdEcpmInfo, String) -> Unit,
        private val skippedVideoListener: () -> Unit
    ) : TTRewardVideoAd.RewardAdInteractionListener {

        override fun onAdShow() {
            // This is null when no ad is held, and it is passed on unchanged.
            val showEcpm = reward.rewardVideoAd?.mediationManager?.showEcpm
            showListener.invoke(showEcpm)
        }

        override fun onAdVideoBarClick() {
        }

        override fun onAdClose() {
            closeListener.invoke()
        }

        override fun onVideoComplete() {}
        override fun onVideoError() {
            videoErrorListener.invoke()
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?
        ) {
        }

        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            // A reward is credited only when the extras mark GroMore server-side verification and
            // the reason is 0 or 20000. Every other outcome, and the isRewardValid flag itself, is
            // ignored without any callback.
            if (extraInfo != null && extraInfo.getBoolean("isGroMoreServerSideVerify")) {
                val reason = extraInfo.getInt("reason")
                if (reason == 0 || reason == 20000) {
                    // The eCPM comes from the rewardVideoAd field, not from the ad passed to
                    // showAd. If the field was replaced after showing, this reports the newer ad.
                    if (reward.rewardVideoAd?.mediationManager != null) {
                        val showEcpm = reward.rewardVideoAd?.mediationManager?.showEcpm
                        if (showEcpm != null) {
                            verifyListener.invoke(showEcpm, extraInfo.get("transId") as String)
                        }
                    }
                }
            }
        }

        override fun onSkippedVideo() {
            skippedVideoListener.invoke()
        }
    }


    private class RewardCallbackListener(
        private val showListener: () -> Unit,
        private val closeListener: () -> Unit,
        private val reward: TTAdReward,
        private val verifyListener: (MediationAdEcpmInfo, String?) -> Unit
    ) : TTRewardVideoAd.RewardAdInteractionListener {

        override fun onAdShow() {
            showListener()
        }

        override fun onAdVideoBarClick() {}
        override fun onAdClose() {
            closeListener()
        }

        override fun onVideoComplete() {}
        override fun onVideoError() {}
        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?
        ) {
        }

        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            // This has the same verification rule as RewardFullListener, but it applies to the
            // play-again viewing.
            if (extraInfo != null && extraInfo.getBoolean("isGroMoreServerSideVerify")) {
                val reason = extraInfo.getInt("reason")
                if (reason == 0 || reason == 20000) {
                    if (reward.rewardVideoAd?.mediationManager != null) {
                        val showEcpm = reward.rewardVideoAd?.mediationManager?.showEcpm
                        if (showEcpm != null) {
                            verifyListener.invoke(showEcpm, extraInfo.get("transId") as String)
                        }
                    }
                }
            }
        }

        override fun onSkippedVideo() {
        }
    }
}
