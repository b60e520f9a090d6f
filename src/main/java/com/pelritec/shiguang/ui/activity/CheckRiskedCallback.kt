/*
 * Registers a CheckRiskedResultCallback for the same activity as the checked-result handler on the
 * given RequestCallbacks.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.RequestCallbacks

class CheckRiskedCallback(val activity: WheelActivity) : (RequestCallbacks) -> Unit {

    override fun invoke(stringCallback: RequestCallbacks) {
        stringCallback.setOnResultChecked(CheckRiskedResultCallback(activity))
    }
}
