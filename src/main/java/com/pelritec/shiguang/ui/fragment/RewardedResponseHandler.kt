/*
 * Forwards each rewarded request result unchanged to the fragment's rewardedCallBack for handling.
 */
package com.pelritec.shiguang.ui.fragment

import com.tornebex.common.data.bean.ResultResponse

class RewardedResponseHandler(private val owner: RedPkgFragment) : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        owner.rewardedCallBack(result)
    }
}
