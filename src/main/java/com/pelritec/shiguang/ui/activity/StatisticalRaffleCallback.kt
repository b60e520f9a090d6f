/*
 * Installs a StatisticalRaffleResultCallback, built from the same activity and isNotGroMoreAd
 * flag, as the result-checked handler on the given RequestCallbacks.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.RequestCallbacks

class StatisticalRaffleCallback(
    private val activity: WheelActivity,
    private val isNotGroMoreAd: Boolean
) : Function1<RequestCallbacks, Unit> {
    override fun invoke(requestCallbacks: RequestCallbacks) {
        requestCallbacks.setOnResultChecked(
            StatisticalRaffleResultCallback(
                activity,
                isNotGroMoreAd
            )
        )
    }
}
