/*
 * A result callback that ignores every response passed to it.
 */
package com.pelritec.shiguang.ui.fragment

import com.tornebex.common.data.bean.ResultResponse

internal object RewardedCallBackResult : (ResultResponse) -> Unit {
    override fun invoke(response: ResultResponse) {}
}
