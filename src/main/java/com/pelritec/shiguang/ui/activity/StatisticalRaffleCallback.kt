package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.OooOo

class StatisticalRaffleCallback(
    private val activity: WheelActivity,
    private val isNotGroMoreAd: Boolean
) : Function1<OooOo, Unit> {
    override fun invoke(requestCallbacks: OooOo) {
        // Registers the result handler and passes the ad flag through unchanged.
        requestCallbacks.OooO0o0(
            StatisticalRaffleResultCallback(
                activity,
                isNotGroMoreAd
            )
        )
    }
}
