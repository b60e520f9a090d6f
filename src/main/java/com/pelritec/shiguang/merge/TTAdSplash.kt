/*
 * Requests and shows a mediated splash ad through the CSJ SDK in two steps. loadSplashAd stores
 * the status bar height, builds the request with createAdSlot and passes a SplashLoadListener that
 * hands the caller the rendered ad, or null on load or render failure. The caller then gives that
 * ad to showSplashAd, which attaches a SplashShowListener before drawing into a container. That
 * listener forwards show and close, logs the shown eCPM and destroys the mediation manager on
 * close.
 */
package com.pelritec.shiguang.merge

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo

class TTAdSplash {

    /**
     * Read by createAdSlot for the requested image height. loadSplashAd sets it first, and it
     * stays 0 until the first load.
     */
    private var statusBarHeight: Int = 0

    companion object{
        private val TAG = "TTAdSplash"

        fun getTag() = TAG
    }
    /**
     * 开屏广告混合请求的兜底广告源信息
     */
    class SplashRequestInfo(
        appId: String,
    ) : MediationSplashRequestInfo("pangle", "YOUR_SLOT_ID", appId, "")

    /**
     * The user id comes from UserStore, and the app and code ids come from GroMoreAdConfig. Called
     * outside loadSplashAd, it uses the last stored statusBarHeight. Example: a 1080x2340 screen
     * with an 80 px status bar requests images of 1080x2420.
     */
    fun createAdSlot(): AdSlot {
        var userId = "user123"
        /**
         * Falls back to the fixed "user123" unless UserStore.hasToken() is true. In that case
         * getUserInfo() must return non-null, or !! throws.
         */
        if (UserStore.hasToken()) {
            userId = UserStore.getUserInfo()!!.user_id.toString()
        }

        return AdSlot.Builder().apply {
            setMediationAdSlot(MediationAdSlot.Builder().apply {
                // 设置混合竞价广告请求参数
                val requestParams = SplashRequestInfo(GroMoreAdConfig.getAppId().orEmpty())
                setMediationSplashRequestInfo(requestParams)
                setSplashPreLoad(true)
                setMuted(true)
                setSplashShakeButton(true)
            }.build())
            setCodeId(GroMoreAdConfig.getSplashId())
            setUserID(userId)
            // 图片尺寸的高度加上状态栏高度
            setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() + statusBarHeight)
        }.build()
    }

    /**
     * 加载开屏广告
     */
    fun loadSplashAd(
        activity: Activity,
        statusBarHeight: Int,
        successCallback: (CSJSplashAd?) -> Unit = { },
    ) {
        this.statusBarHeight = statusBarHeight
        val adNativeLoader: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // The third argument, 2500, is the load timeout given to the SDK.
        adNativeLoader.loadSplashAd(
            createAdSlot(),
            SplashLoadListener(successCallback),
            2500
        )
    }


    /**
     * 开屏广告加载监听
     */
    class SplashLoadListener(
        private val onSuccess: (CSJSplashAd?) -> Unit
    ) : TTAdNative.CSJSplashAdListener {

        /**
         * Loading alone is not reported; the caller waits for the render outcome.
         */
        override fun onSplashLoadSuccess(ad: CSJSplashAd?) {}
        /**
         * onSuccess receives the ad after render success. Load failure and render failure call it
         * with null, so the caller is told when a load fails.
         */
        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            onSuccess(ad)
        }

        override fun onSplashLoadFail(error: CSJAdError?) {
            onSuccess(null)
        }
        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
            onSuccess(null)
        }
    }


    /**
     * 显示开屏广告
     */
    fun showSplashAd(
        ad: CSJSplashAd?,
        container: ViewGroup?,
        onSplashAdShow: () -> Unit = { },
        onSplashAdClose: () -> Unit = { }
    ) {

        // A null ad ends here without any callback.
        ad ?: return
        val listener = SplashShowListener(onSplashAdShow, ad, onSplashAdClose, ad)
        // The listener is set before showing so the show event reaches onSplashAdShow. With a null
        // container it stays attached, but nothing is drawn.
        ad.setSplashAdListener(listener)
        container ?: return
        ad.showSplashView(container)
    }

    /**
     * 开屏广告显示监听
     */
    class SplashShowListener(
        private val showCallback: () -> Unit,
        private val showAd: CSJSplashAd,
        private val closeCallback: () -> Unit,
        private val closeAd: CSJSplashAd?
    ) : CSJSplashAd.SplashAdListener {

        /**
         * Runs the caller's close callback first, then destroys the mediation manager of the same
         * ad that showSplashAd passed in.
         */
        override fun onSplashAdClose(ad: CSJSplashAd?, p1: Int) {
            closeCallback()
            // 释放资源
            closeAd?.mediationManager?.destroy()
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {}

        override fun onSplashAdShow(ad: CSJSplashAd?) {
            showCallback()
            val adManager = showAd.mediationManager
            // Only logs when the mediation manager and its showEcpm are both present.
            if (adManager != null && adManager.showEcpm != null) {
                val ecpm = adManager.showEcpm.ecpm
                val sdkName = adManager.showEcpm.sdkName
                val slotId = adManager.showEcpm.slotId
                Log.d(getTag(), "onSplashAdShow: $ecpm, sdkName: $sdkName, slotId: $slotId")
            }
        }
    }
}
