/*
 * Accepts a ResultResponse and ignores it; nothing is read or changed.
 */
package com.pelritec.shiguang.ui.activity

import com.tornebex.common.data.bean.ResultResponse

object RewardedCallBackResultHandler : Function1<ResultResponse, Unit> {
    override fun invoke(it: ResultResponse) {
    }
}
