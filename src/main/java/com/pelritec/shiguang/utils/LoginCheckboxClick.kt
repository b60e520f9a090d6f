/*
 * Flips a selection flag on each click and swaps the checkbox image to match; the flag lives in a
 * shared Ref.BooleanRef, so whoever created this listener sees the new value.
 */
package com.pelritec.shiguang.utils

import android.view.View
import com.tornebex.common.ext.loadImageResource
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.DialogPwdloginBinding
import kotlin.jvm.internal.Ref

/**
 * 密码登录选中按钮
 */
class LoginCheckboxClick(private val isSelect: Ref.BooleanRef, private val binding: DialogPwdloginBinding) :
    (View) -> Unit {

    override fun invoke(it: View) {
        // The image shows the state after the flip below: a currently true flag shows the normal
        // icon because it is about to become false.
        if (isSelect.element) {
            binding.loginPwdIvSelect.loadImageResource(R.drawable.ic_cb_yellow_normal)
        } else {
            binding.loginPwdIvSelect.loadImageResource(R.drawable.ic_cb_yellow_checked)
        }
        isSelect.element = !isSelect.element
    }
}
