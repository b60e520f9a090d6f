/*
 * Fills the coin dialog layout with the given text, may load a native ad into it, and wires the
 * ensure button. When onBind runs and GroMoreAdConfig reports a native ad as ready, the ad view is
 * made visible, CoinNativeLoad is registered as the load callback, and the load starts. The ad is
 * shown only after a successful load, and a failed load runs CoinNativeLoadNoop. Clicking ensure
 * calls ensureCallback and dismisses the dialog only when it returns true.
 */
package com.pelritec.shiguang.utils

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeView
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.nativead.NativeAdLoader
import com.pelritec.shiguang.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class CoinDialogBinder(
    private val text: String,
    private val adNative: NativeAdLoader,
    private val owner: Activity,
    private val onAdShown: (ATAdInfo) -> Unit,
    private val ensureCallback: () -> Boolean
) : OnBindView<CustomDialog>(R.layout.dialog_coin) {


    override fun onBind(dialog: CustomDialog?, v: View?) {
        v?.findViewById<TextView>(R.id.coin_tvContent)?.run {
            setText(this@CoinDialogBinder.text)
        }
        //广告
        val mATNativeAdView: ATNativeView? =
            v?.findViewById<ATNativeView>(R.id.native_ad_view)
        val mSelfRenderView: RelativeLayout? =
            v?.findViewById<RelativeLayout>(R.id.native_selfrender_view)
        //展示
        if (GroMoreAdConfig.isNativeReady()) {
            // The view is made visible only in this branch, so when no native ad is ready it keeps
            // the visibility set in the layout.
            mATNativeAdView?.visibility = View.VISIBLE
            //加载
            adNative.setLoadCallbacks(
                onAdLoaded = CoinNativeLoad(
                    adNative,
                    owner,
                    mATNativeAdView,
                    mSelfRenderView,
                    onAdShown
                ), onAdFailed = CoinNativeLoadNoop
            )
            // The callbacks are set before loadAd so that the load result reaches CoinNativeLoad.
            // A null id is passed as an empty string.
            adNative.loadAd(owner, GroMoreAdConfig.getNativeId().orEmpty())
        }
        //按钮
        v?.findViewById<TextView>(R.id.coin_tvEnsure)?.run {
            setOnClickListener {
                dismissOnEnsure(ensureCallback,dialog, it)
            }
        }
    }

    companion object {
        fun dismissOnEnsure(
            ensureCallback: () -> Boolean,
            dialog: CustomDialog?,
            v: View
        ) {
            // A false return keeps the dialog open.
            if (ensureCallback()) {
                dialog?.dismiss()
            }
        }
    }
}
