/*
 * Registers a ResetPwdResultCallback that carries the same CodeBean as the result-checked handler
 * on the given RequestCallbacks.
 */
package com.pelritec.shiguang.utils

import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.RequestCallbacks
import com.pelritec.shiguang.bean.CodeBean

internal class ResetPwdRequestCallbacks(private val codeBean: CodeBean) : (RequestCallbacks) -> Unit {
    override fun invoke(it: RequestCallbacks) {
        it.setOnResultChecked(ResetPwdResultCallback(codeBean))
    }
}
