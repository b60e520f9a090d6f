/*
 * Wraps one AnyThink ATNative placement. Callers set load callbacks, call loadAd to request an ad,
 * poll isAdReady, call showAd to take the cached NativeAd and bind it to a view, and call release
 * when done. Each successful show destroys the previous ad before storing the new one in nativeAd.
 * Express ads are rendered by the SDK into the container, while self-rendered ads are drawn into a
 * caller view by NativeAdRenderer before prepare binds them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.nativead

import android.app.Activity
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.bytedance.sdk.commonsdk.biz.proguard.sign.NativeAdRenderer

/**
 * 原生广告管理类
 */
class NativeAdLoader {
    /**
     * This is null until the first loadAd call and is replaced on every later call.
     */
    @JvmField
    var atNative: ATNative? = null
    @JvmField
    var nativeAd: NativeAd? = null
    /**
     * ATNative captures this listener at construction, so setLoadCallbacks must run before loadAd;
     * changing it afterwards does not reach an existing ATNative.
     */
    @JvmField
    var networkListener: ATNativeNetworkListener? = null

    /**
     * This destroys the held ad and detaches the load listener, but it leaves atNative itself
     * non-null.
     */
    fun release() {
        nativeAd?.destory()
        atNative?.setAdListener(null)
    }

    fun setLoadCallbacks(onAdLoaded: () -> Unit, onAdFailed: () -> Unit) {
        networkListener = LoadListener(onAdLoaded, onAdFailed)
    }

    /**
     * This returns false before any load, because a null atNative yields null and null == true is
     * false.
     */
    fun isAdReady(): Boolean {
        return atNative?.checkAdStatus()?.isReady == true
    }

    fun loadAd(activity: Activity, adCode: String) {
        atNative = ATNative(activity, adCode, networkListener)
        atNative?.makeAdRequest()
    }

    fun showAd(
        activity: Activity,
        mATNativeAdView: ATNativeView,
        mSelfRenderView: View,
        onShowListener: (ATAdInfo) -> Unit
    ) {
        // 广告未就绪时，不进行展示
        if (atNative?.checkAdStatus()?.isReady == false) return

        // 进行广告展示
        val atNativeAd = atNative?.getNativeAd()
        // Only an explicit not-ready status returns early above; a null atNative also reaches this
        // point, and when getNativeAd gives null nothing is shown.
        if (atNativeAd != null) {
            // 销毁之前的广告
            if (nativeAd != null) {
                nativeAd?.destory()
            }
            // The old ad is destroyed first, so only one NativeAd is held at a time, and release()
            // disposes of this one.
            nativeAd = atNativeAd

            // Only onAdImpressed forwards to the caller; the other events are ignored.
            nativeAd?.setNativeEventListener(ImpressionListener(onShowListener))

            // This stays null on the express path, so prepare receives null prepare info there.
            var mATNativePrepareInfo: ATNativePrepareInfo? = null
            if (nativeAd?.isNativeExpress() == true) { // 模板渲染
                nativeAd?.renderAdContainer(mATNativeAdView, null);
            } else { // 自渲染
                // This class makes the self-render view visible but never hides it again.
                mSelfRenderView.setVisibility(View.VISIBLE);
                mATNativePrepareInfo = ATNativePrepareInfo()
                NativeAdRenderer.render(
                    activity,
                    nativeAd?.getAdMaterial(),
                    mSelfRenderView,
                    mATNativePrepareInfo
                )
            }
            // This runs on both paths, after rendering, to bind the ad to the container.
            nativeAd?.prepare(mATNativeAdView, mATNativePrepareInfo)
        }
    }

    /**
     * This adapts the two lambdas to the SDK listener and drops the AdError, so the failure
     * callback gets no reason.
     */
    class LoadListener(
        val loadSuccessCallback: () -> Unit,
        val loadFailCallback: () -> Unit): ATNativeNetworkListener {

        override fun onNativeAdLoaded() {
            loadSuccessCallback()
        }

        override fun onNativeAdLoadFail(adError: AdError?) {
            loadFailCallback()
        }
    }

    class ImpressionListener (
        val onShowListener: (ATAdInfo) -> Unit
    ): ATNativeEventListener {

        override fun onAdImpressed(view: ATNativeAdView?, atAdInfo: ATAdInfo) {
            onShowListener(atAdInfo)
        }

        /**
         * Clicks and video events are received, but nothing happens when they arrive.
         */
        override fun onAdClicked(view: ATNativeAdView?, atAdInfo: ATAdInfo) {

        }

        override fun onAdVideoStart(view: ATNativeAdView?) {

        }

        override fun onAdVideoProgress(view: ATNativeAdView?, i: Int) {

        }

        override fun onAdVideoEnd(view: ATNativeAdView?) {

        }
    }
}
