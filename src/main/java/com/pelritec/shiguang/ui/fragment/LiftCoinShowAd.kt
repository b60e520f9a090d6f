/*
 * Runs when the lift-coin dialog's native ad has loaded. It shows the ad in that dialog's
 * nativeAdView and nativeSelfRenderView and sends its reward through LiftCoinAdRewardListener.
 */
package com.pelritec.shiguang.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.nativead.NativeAdLoader
import com.pelritec.shiguang.databinding.DialogRedpkgBinding

internal class LiftCoinShowAd(
  private val adNative: NativeAdLoader,
  private val fragment: RedPkgFragment,
  private val binding: DialogRedpkgBinding
) : () -> Unit {
  override fun invoke() {
    adNative.showAd(
      fragment.hostActivity,
      binding.nativeAdView,
      binding.nativeSelfRenderView,
      LiftCoinAdRewardListener(fragment)
    )
  }
}
