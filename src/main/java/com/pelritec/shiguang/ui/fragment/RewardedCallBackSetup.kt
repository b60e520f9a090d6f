package com.pelritec.shiguang.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.OooOo

/**
 * Hands the no-op RewardedCallBackResult to each callback's OooO0o0.
 */
internal object RewardedCallBackSetup : (OooOo) -> Unit {
    override fun invoke(callback: OooOo) {
        callback.OooO0o0(RewardedCallBackResult)
    }
}
