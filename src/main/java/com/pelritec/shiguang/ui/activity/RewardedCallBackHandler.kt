/*
 * Sets RewardedCallBackResultHandler as the result-checked listener on the given RequestCallbacks.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.RequestCallbacks

object RewardedCallBackHandler : Function1<RequestCallbacks, Unit> {
    override fun invoke(stringCallback: RequestCallbacks) {
        stringCallback.setOnResultChecked(RewardedCallBackResultHandler)
    }
}
