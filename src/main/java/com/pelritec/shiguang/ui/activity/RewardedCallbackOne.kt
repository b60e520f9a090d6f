/*
 * Passes each ResultResponse unchanged to WheelActivity.handleRewardResult and does no checking or
 * parsing itself.
 */
package com.pelritec.shiguang.ui.activity

import com.tornebex.common.data.bean.ResultResponse

class RewardedCallbackOne(private val activity: WheelActivity) : Function1<ResultResponse, Unit> {
    override fun invoke(resultResponse: ResultResponse) {
        activity.handleRewardResult(resultResponse)
    }
}
