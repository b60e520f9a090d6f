/*
 * Requests an SMS code for the login dialog. With an 11-character phone number, it encrypts a
 * CodeBean carrying the event "mobilelogin", sends it through sendSms, disables the code button
 * and starts DialogHelper's countdown. Any other input shows a tip instead.
 */
package com.pelritec.shiguang.utils

import android.view.View
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.CodeBean
import com.pelritec.shiguang.databinding.DialogLoginBinding
import com.pelritec.shiguang.utils.repository.DataRepository
import com.tornebex.common.ext.stringCallback

/**
 * 验证码登录：发送验证码（event mobilelogin，与 LoginClick 的 User/mobilelogin 对应）
 */
class LoginCodeClick(private val binding: DialogLoginBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        val phone = binding.edPhone.text?.toString()
        if (!StringUtils.isEmpty(phone) && phone != null && phone.length == 11) {
            val codeBean = CodeBean(phone, "mobilelogin")
            val data = AesUtils.aesEncrypt(JSON.toJSONString(codeBean), AesUtils.VIPARA)
            DataRepository.getInstance()
                .sendSms(
                    JSON.toJSONString(AesBean(data)), "516",
                    binding.stringCallback { ResetPwdRequestCallbacks(codeBean)(this) }
                )
            // The button is disabled and the countdown started as soon as the request is queued,
            // without waiting for the answer, so a failed send still starts the countdown.
            binding.loginBtCode.isEnabled = false
            DialogHelper.handler.post(DialogHelper.countdownRunnable)
        } else {
            PopTip.show("请输入正确的手机号")
        }
    }
}
