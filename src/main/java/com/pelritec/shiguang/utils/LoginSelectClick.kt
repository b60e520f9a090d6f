/*
 * Toggles the agreement checkbox. isSelect is shared with LoginClick, which refuses to submit
 * while it is false, and the icon is swapped to match.
 */
package com.pelritec.shiguang.utils

import android.view.View
import com.tornebex.common.ext.loadImageResource
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.DialogLoginBinding
import kotlin.jvm.internal.Ref

/**
 * 验证码登录选中按钮
 */
class LoginSelectClick(private val isSelect: Ref.BooleanRef, private val binding: DialogLoginBinding) :
    (View) -> Unit {

    override fun invoke(it: View) {
        // The icon is chosen from the old value: true shows the normal icon because the flag flips
        // to false just after.
        if (isSelect.element) {
            binding.loginIvSelect.loadImageResource(R.drawable.ic_cb_yellow_normal)
        } else {
            binding.loginIvSelect.loadImageResource(R.drawable.ic_cb_yellow_checked)
        }
        isSelect.element = !isSelect.element
    }
}
