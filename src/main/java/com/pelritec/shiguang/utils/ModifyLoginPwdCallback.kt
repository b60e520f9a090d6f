package com.pelritec.shiguang.utils

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.OooO0O0
import com.bytedance.sdk.commonsdk.biz.proguard.ui.o00O0OO0
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.sign.RequestSigner
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.o00ooooO.o0O0O0Oo
import com.bytedance.sdk.commonsdk.biz.proguard.o00ooooO.o0O0O0o0
import com.bytedance.sdk.commonsdk.biz.proguard.o0O000.OooO0o0
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.ModifyPwdBean
import com.pelritec.shiguang.databinding.DialogModifypwdBinding
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

/**
 * 修改
 */
class ModifyLoginPwdCallback(private val owner: LifecycleOwner, private val modifySuccess: () -> Unit) :
    o0O0O0o0 {

    override fun OooO0Oo() = R.layout.dialog_modifypwd

    override fun OooO0o0() = com.tornebex.common.R.style.CommonDialogStyle

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        DataBindingUtil.bind<DialogModifypwdBinding>(contentView)?.let { binding ->
            DialogHelper.setCodeButton(binding.loginBtCode)
            binding.edPhone.isFocusable = UserStore.getUserInfo()?.username.isNullOrEmpty()
            binding.edPhone.setText(UserStore.getUserInfo()?.username)
            binding.ivClose.OooO0o0 { o0O0O0Oo.OooO0O0(dialog) }
            binding.loginBtCode.OooO0o0(block = sendCodeClick(binding))
            binding.modifyBtPwd.OooO0o0 {
                val phone = binding.edPhone.text?.toString()
                val pwd = RequestSigner.md5Hex(binding.edNewPwd.text?.toString())
                val code = binding.edCode.text?.toString()
                if (o00O0OO0.OooO0oO(phone) || phone?.length != 11) {
                    PopTip.show("请输入正确的手机号")
                    return@OooO0o0
                }
                if (o00O0OO0.OooO0oO(binding.edNewPwd.text?.toString())) {
                    PopTip.show("请输入新密码")
                    return@OooO0o0
                }
                if (o00O0OO0.OooO0oO(code) || code?.length != 6) {
                    PopTip.show("请输入正确的验证码")
                    return@OooO0o0
                }
                val data = JSON.toJSONString(
                    ModifyPwdBean(
                        phone,
                        code,
                        pwd,
                        OooO0O0.OooO0oo()?.OooO0Oo()!!,
                        DeviceUuidFactory(owner.getContext()).uuid
                            .toString()
                    )
                )
                val aesData = AesUtils.aesEncrypt(data, "AES_KEY_16_BYTES")
                val jsonData = JSON.toJSONString(AesBean(aesData))
                DataRepository.getInstance().modifyPwd(jsonData, "516", binding.stringCallback {
                    OooO0o0 { result ->
                        PopTip.show(result.msg)
                        if (result.code == 200 || TextUtils.equals(result.msg, "重置密码成功")) {
                            modifySuccess.invoke()
                            o0O0O0Oo.OooO0O0(dialog)
                        }
                    }
                })
            }
            binding.modifyEye.OooO0o0 {
                if (!binding.modifyEye.isSelected) {
                    binding.edNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.edNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                binding.modifyEye.isSelected = !binding.modifyEye.isSelected
                binding.edNewPwd.setSelection(binding.edNewPwd.length())
            }
        }
    }
}
