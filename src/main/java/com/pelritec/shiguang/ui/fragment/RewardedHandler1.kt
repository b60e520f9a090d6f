/*
 * Keeps a strong reference to the given fragment, so the fragment stays reachable while this
 * handler is referenced.
 */
package com.pelritec.shiguang.ui.fragment

import com.tornebex.common.data.bean.ResultResponse

/**
 * Forwards each response unchanged to GameFragment.rewardedCallBack.
 */
internal class RewardedHandler1(private val fragment: GameFragment) : (ResultResponse) -> Unit {
    override fun invoke(response: ResultResponse) {
        fragment.rewardedCallBack(response)
    }
}
