/*
 * Logs the CodeBean that was sent together with the returned ResultResponse at debug level under
 * the tag "wfx", and does nothing else.
 */
package com.pelritec.shiguang.utils

import com.tornebex.common.data.bean.ResultResponse
import com.blankj.utilcode.util.LogUtils
import com.pelritec.shiguang.bean.CodeBean

internal class ResetPwdResultCallback(private val codeBean: CodeBean) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        LogUtils.dTag("wfx", codeBean, it)
    }
}
