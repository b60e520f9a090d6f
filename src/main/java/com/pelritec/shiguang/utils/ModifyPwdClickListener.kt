/*
 * Handles a tap on the modify-password dialog's code control. It checks the phone field, sends an
 * AES-encrypted SMS request through DataRepository, then disables the code button and starts
 * DialogHelper's shared countdown.
 */
package com.pelritec.shiguang.utils

import com.blankj.utilcode.util.StringUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.CodeBean
import com.pelritec.shiguang.databinding.DialogModifypwdBinding
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip

internal class ModifyPwdClickListener(val binding: DialogModifypwdBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        val phone = binding.edPhone.text?.toString()
        // Only the length is checked, so any entry of exactly 11 characters passes; empty, null or
        // other lengths show the tip instead.
        if (!StringUtils.isEmpty(phone) && phone != null && phone.length == 11) {
            // The bean is serialized to JSON and encrypted with AesUtils.VIPARA, and the
            // ciphertext is wrapped in AesBean and serialized again before sending.
            val codeBean = CodeBean(phone, "resetpwd")
            val jsonString = JSON.toJSONString(codeBean)
            val data = AesUtils.aesEncrypt(jsonString, AesUtils.VIPARA)
            val aesBean = JSON.toJSONString(AesBean(data))
            DataRepository.getInstance()
                .sendSms(
                    aesBean, "516",
                    binding.stringCallback { ResetPwdRequestCallbacks(codeBean)(this) }
                )
            // The button is disabled right after sendSms is called, whatever the request's
            // outcome.
            binding.loginBtCode.isEnabled = false
            DialogHelper.handler.post(DialogHelper.countdownRunnable)
        } else {
            PopTip.show("请输入正确的手机号")
        }
    }
}
