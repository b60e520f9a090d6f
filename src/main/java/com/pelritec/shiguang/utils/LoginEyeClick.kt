/*
 * Toggles password visibility. The eye view's selected flag records whether the password is shown,
 * the field's transformation method follows that flag, and the cursor is moved to the end.
 */
package com.pelritec.shiguang.utils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.pelritec.shiguang.databinding.DialogLoginBinding

/**
 * 显示或隐藏密码
 */
class LoginEyeClick(private val binding: DialogLoginBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!binding.loginEye.isSelected) {
            binding.pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        binding.loginEye.isSelected = !binding.loginEye.isSelected
        // This puts the cursor after the last character, for example at 8 for an 8-character
        // password.
        binding.pwd.setSelection(binding.pwd.length())
    }
}
