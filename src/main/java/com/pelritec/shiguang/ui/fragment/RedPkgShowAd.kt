/*
 * Runs when the claim dialog's native ad has loaded. It shows the ad in that dialog's nativeAdView
 * and selfRenderView and sends its reward through RedPkgAdRewardListener.
 */
package com.pelritec.shiguang.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.nativead.NativeAdLoader
import com.pelritec.shiguang.databinding.DialogGetredpkgBinding

internal class RedPkgShowAd(
  private val adNative: NativeAdLoader,
  private val fragment: RedPkgFragment,
  private val binding: DialogGetredpkgBinding
) : () -> Unit {
  override fun invoke() {
    adNative.showAd(
      fragment.hostActivity,
      binding.nativeAdView,
      binding.selfRenderView,
      RedPkgAdRewardListener(fragment)
    )
  }
}
