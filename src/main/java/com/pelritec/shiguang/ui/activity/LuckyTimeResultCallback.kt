/*
 * Result handler for ResultResponse whose body ignores the response entirely.
 */
package com.pelritec.shiguang.ui.activity

import com.tornebex.common.data.bean.ResultResponse

object LuckyTimeResultCallback : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
    }
}
