/*
 * Accepts the statistics upload result and does nothing with it.
 */
package com.pelritec.shiguang.utils

import com.tornebex.common.data.bean.ResultResponse

internal object StatisticsOtherAdResultCallback : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        // 统计结果无需处理
    }
}
