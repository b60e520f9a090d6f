/*
 * A setup callback that installs the no-op RewardedCallBackResult as the result-checked handler.
 */
package com.pelritec.shiguang.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.RequestCallbacks

internal object RewardedCallBackSetup : (RequestCallbacks) -> Unit {
    override fun invoke(callback: RequestCallbacks) {
        callback.setOnResultChecked(RewardedCallBackResult)
    }
}
