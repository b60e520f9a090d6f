/*
 * Wraps one rewarded-video ad from the AnyThink SDK. initListener turns the SDK's callback
 * interface into a handful of Kotlin lambdas. loadAd builds a fresh ad object with that listener
 * and a per-load order id in its local extras. isReady, show and clearAdListener act on the most
 * recent ad. Calls must run as initListener, then loadAd, then show once the ad is ready, and the
 * order id from the latest load is handed to both reward callbacks.
 */
package com.pelritec.shiguang.taku

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoExListener
import com.bytedance.sdk.commonsdk.biz.proguard.util3.DateFormatter
import com.google.gson.Gson
import java.util.Random

class TaKuReward {

    /**
     * Null until the first loadAd, so before then isReady returns false and show and
     * clearAdListener do nothing.
     */
    private var rewardVideoAd: ATRewardVideoAd? = null
    private var rewardListener: ATRewardVideoExListener? = null

    private var orderId: String = ""

    fun clearAdListener() {
        rewardVideoAd?.setAdListener(null)
    }

    fun initListener(
        loadSuccess: () -> Unit = {},
        loadFail: () -> Unit = {},
        showListener: (entity: ATAdInfo?) -> Unit = {},
        onRewarded: (p0: ATAdInfo?, s: String, orderId: String) -> Unit,
        onRewardedAgain: (p0: ATAdInfo?, s: String, orderId: String) -> Unit,
        videoErrorListener: () -> Unit = {},
        closeListener: () -> Unit = {},
    ) {
        // Only stored here; loadAd attaches whatever listener is held at that moment, so calling
        // initListener after loadAd leaves the existing ad on the old listener.
        rewardListener = object : ATRewardVideoExListener {
            override fun onAgainReward(p0: ATAdInfo?) {
                // Reads orderId when the callback fires, so if another loadAd ran before this
                // fires, the newer id is passed.
                onRewardedAgain(p0, p0?.showId ?: "", orderId)
            }

            override fun onAgainRewardFailed(p0: ATAdInfo?) {

            }

            override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {

            }

            override fun onDownloadConfirm(
                p0: Context?,
                p1: ATAdInfo?,
                p2: ATNetworkConfirmInfo?
            ) {

            }

            override fun onReward(p0: ATAdInfo?) {
                onRewarded(p0, p0?.showId ?: "", orderId)
            }

            override fun onRewardFailed(p0: ATAdInfo?) {

            }

            override fun onRewardedVideoAdAgainPlayClicked(p0: ATAdInfo?) {

            }

            override fun onRewardedVideoAdAgainPlayEnd(p0: ATAdInfo?) {

            }

            override fun onRewardedVideoAdAgainPlayFailed(p0: AdError?, p1: ATAdInfo?) {

            }

            override fun onRewardedVideoAdAgainPlayStart(p0: ATAdInfo?) {

            }

            override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
                closeListener()
            }

            override fun onRewardedVideoAdFailed(p0: AdError?) {
                loadFail()
            }

            override fun onRewardedVideoAdLoaded() {
                loadSuccess()
            }

            override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {

            }

            override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {

            }

            override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: ATAdInfo?) {
                videoErrorListener()
            }

            override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {
                showListener(p0)
            }

        }
    }


    fun loadAd(context: Context, adCode: String, userId: String) {
        // The id is fourteen timestamp digits plus nextInt(900000)+100000, which lies in
        // 100000..999999 and so is always six digits, giving a 20-character id.
        orderId =
            (DateFormatter.formatTime(System.currentTimeMillis(), "yyyyMMddHHmmss") + (100000 + Random().nextInt(
                900000
            )))
        // Gson parses this JSON into a HashMap, so user_custom_data carries a map with the single
        // key unistr rather than a plain string.
        val s = """
            {"unistr":"$orderId"}
        """.trimIndent()

        val gson = Gson()

        val map = HashMap<String, Any>()

        rewardVideoAd = ATRewardVideoAd(context, adCode).also {
            it.setAdListener(rewardListener)
        }

        val map1: MutableMap<String, Any> = HashMap();

        //用户id
        map1["user_id"] = userId;
        //随机id
        map1["user_custom_data"] = gson.fromJson(s, map.javaClass);
        rewardVideoAd?.setLocalExtra(map1);

        rewardVideoAd?.load()
    }


    fun isReady(): Boolean {
        return rewardVideoAd?.isAdReady ?: false
    }

    fun show(activity: Activity) {
        rewardVideoAd?.show(activity)
    }

}
