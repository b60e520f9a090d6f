/*
 * Handles a ban response: a successful result with code 200 sets the PrivacyFlags blacklist,
 * pushes true into the view model's DataLd and shows a risk warning tip.
 */
package com.pelritec.shiguang.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.kongzue.dialogx.dialogs.PopTip

class BanWheelUserCallback(val activity: WheelActivity) : (ResultResponse) -> Unit {

    override fun invoke(it: ResultResponse) {
        // Both conditions must hold; any other response leaves all state untouched.
        if (it.isSuccess&&it.code==200) {
            PrivacyFlags.setBlackList(true)
            activity.viewModel.DataLd.setValue(true)
            PopTip.show("检测到您设备存在风险，请退出重试")
        }
    }
}
