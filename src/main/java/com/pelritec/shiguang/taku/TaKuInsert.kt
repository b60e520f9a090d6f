/*
 * Holds one AnyThink interstitial and a listener that forwards load failure, show and close to
 * callbacks. initListener must run before loadAd, which creates a new interstitial for the
 * placement, attaches the stored listener and starts loading. isAdReady then tells whether show
 * can display it.
 */
package com.pelritec.shiguang.taku

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener

class TaKuInsert {

    private var interstitial: ATInterstitial? = null
    private var listener: ATInterstitialListener? = null

    /**
     * Detaches the listener from the current interstitial only. The stored listener stays and is
     * attached again by the next loadAd.
     */
    fun clearListener() {
        interstitial?.setAdListener(null)
    }

    /**
     * 创建广告加载监听器
     */
    fun initListener(loadFailCallback: () -> Unit, closeCallback: () -> Unit = {}, showCallback: (ATAdInfo?) -> Unit = {}) {
        listener = object : ATInterstitialListener {
            // Load success is not forwarded, so callers check isAdReady instead.
            override fun onInterstitialAdLoaded() {
                // 广告加载成功
            }

            override fun onInterstitialAdLoadFail(adError: AdError?) {
                // 广告加载失败
                loadFailCallback()
            }

            override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
                // 广告被点击
            }

            override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
                // 广告展示
                showCallback(atAdInfo)
            }

            override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
                // 广告关闭
                closeCallback()
            }

            override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo?) {
                // 视频广告开始播放
            }

            override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo?) {
                // 视频广告播放结束
            }

            override fun onInterstitialAdVideoError(adError: AdError?) {
                // 视频广告播放出错
            }
        }
    }

    /**
     * 检查广告是否准备好
     * @return 广告是否准备就绪
     */
    fun isAdReady(): Boolean {
        // Returns false when loadAd has not yet created an interstitial.
        return interstitial?.isAdReady ?: false
    }

    /**
     * 显示广告
     * @param activity Activity上下文
     */
    fun show(activity: Activity) {
        // Does nothing before loadAd has created an interstitial.
        interstitial?.show(activity)
    }

    /**
     * 加载插屏广告
     * @param activity Activity上下文
     * @param adCode 广告位ID
     */
    fun loadAd(activity: Activity, adCode: String) {
        // 创建新的插屏广告
        interstitial = ATInterstitial(activity, adCode)

        // 设置广告监听器
        interstitial!!.setAdListener(listener)

        // 加载广告
        interstitial?.load()
    }
}
