/*
 * Installs the LuckyTimeResultCallback object as the checked-result handler on the supplied
 * RequestCallbacks.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.RequestCallbacks

object LuckyTimeCallback : (RequestCallbacks) -> Unit {
    override fun invoke(stringCallback: RequestCallbacks) {
        stringCallback.setOnResultChecked(LuckyTimeResultCallback)
    }

}
