/*
 * Runs once the native ad has loaded and shows it in the dialog's ad view and self-render view.
 * Each shown event is passed on to onAdShown through CoinAdShownWrapper.
 */
package com.pelritec.shiguang.utils

import android.app.Activity
import android.widget.RelativeLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeView
import com.bytedance.sdk.commonsdk.biz.proguard.nativead.NativeAdLoader

class CoinNativeLoad(
    private val adNative: NativeAdLoader,
    private val owner: Activity,
    private val mATNativeAdView: ATNativeView?,
    private val mSelfRenderView: RelativeLayout?,
    private val onAdShown: (ATAdInfo) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Both views are force-unwrapped, so a layout missing either id throws a
        // NullPointerException here.
        adNative.showAd(owner, mATNativeAdView!!, mSelfRenderView!!, CoinAdShownWrapper(onAdShown))
    }
}
