/*
 * Receives the DjxHolder.init result passed in HomeActivity, logs it, and posts an
 * SdkInitSuccessEvent carrying the flag, even when it is false.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.EventBus
import com.bytedance.sdk.commonsdk.biz.proguard.event3.SdkInitSuccessEvent
import com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper.WfxLog

object InitDjxSdkCallback : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        WfxLog.debug("success：$success")
        EventBus.getInstance()
            .post(SdkInitSuccessEvent(success))
    }
}
