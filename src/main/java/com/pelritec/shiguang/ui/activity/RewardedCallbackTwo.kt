package com.pelritec.shiguang.ui.activity

import com.tornebex.common.data.bean.ResultResponse

/**
 * Identical to RewardedCallbackOne: the whole response goes to callHandleRewardResult.
 */
class RewardedCallbackTwo(private val activity: WheelActivity) : Function1<ResultResponse, Unit> {
    override fun invoke(resultResponse: ResultResponse) {
        WheelActivity.callHandleRewardResult(activity, resultResponse)
    }
}
