/*
 * Wraps one splash ad from the AnyThink SDK. initListener maps the SDK callbacks onto four
 * lambdas, loadAd2 creates a new ad bound to that listener and starts loading, and show places the
 * ad in the given container. initListener must run first, since the listener is passed to the
 * constructor and later replacements never reach an existing ad.
 */
package com.pelritec.shiguang.taku

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener

class TaKuSplash {
    private var splashListener: ATSplashExListener? = null

    private var splashAd: ATSplashAd? = null

    fun initListener(
        successCallback: () -> Unit = {},
        loadFailCallback: () -> Unit = {},
        onSplashAdShow: (entity: ATAdInfo?) -> Unit = {},
        onSplashAdClose: () -> Unit={},
    ) {
        splashListener =object : ATSplashExListener {
            override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {

            }

            override fun onDownloadConfirm(
                p0: Context?,
                p1: ATAdInfo?,
                p2: ATNetworkConfirmInfo?
            ) {

            }

            override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
                onSplashAdClose()
            }

            override fun onAdLoadTimeout() {
                loadFailCallback()
            }

            // Success is reported only when the flag is false; a true flag triggers no callback at
            // all.
            override fun onAdLoaded(p0: Boolean) {
                if (!p0) {
                    successCallback()
                }
            }

            override fun onAdShow(p0: ATAdInfo?) {
                val price: Double = p0?.ecpm ?: 0.0
                val p = Math.rint(price)
                onSplashAdShow(p0)
            }

            // No-fill and load timeout both end in loadFailCallback, so the caller cannot tell
            // them apart.
            override fun onNoAdError(p0: AdError?) {
                loadFailCallback()
            }

            override fun onAdClick(p0: ATAdInfo?) {

            }

        }
    }

    fun isReady(): Boolean {
        return splashAd?.isAdReady ?: false
    }

    /**
     * Each call replaces splashAd; before the first call isReady is false and show does nothing.
     */
    fun loadAd2(context: Context, adCode: String) {
        splashAd = ATSplashAd(
            context, adCode,
            splashListener, 5000
        )
        splashAd?.loadAd()
    }

    fun show(activity: Activity, container: ViewGroup) {
        splashAd?.show(activity, container)
    }

}
