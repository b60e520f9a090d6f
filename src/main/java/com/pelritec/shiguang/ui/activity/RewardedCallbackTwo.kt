package com.pelritec.shiguang.ui.activity

import com.tornebex.common.data.bean.ResultResponse

/**
 * Identical to RewardedCallbackOne: the whole response goes to handleRewardResult.
 */
class RewardedCallbackTwo(private val activity: WheelActivity) : Function1<ResultResponse, Unit> {
    override fun invoke(resultResponse: ResultResponse) {
        activity.handleRewardResult(resultResponse)
    }
}
