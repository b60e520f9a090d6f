/*
 * Sets up the password-change dialog: it supplies the layout and style, binds the view, fills in
 * the phone field from the stored user, and wires the close, send-code, submit and password-eye
 * buttons. On submit it checks the phone, new password and code, then builds a ModifyPwdBean with
 * an MD5 digest of the password, the package name and a device UUID. That JSON is AES-encrypted
 * and wrapped in an AesBean before it goes to DataRepository.modifyPwd. An accepted result runs
 * modifySuccess and then calls dialog.OooO0O0().
 */
package com.pelritec.shiguang.utils

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.FlyDialogCallback
import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.sign.RequestSigner
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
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
    FlyDialogCallback {

    override fun getLayoutRes() = R.layout.dialog_modifypwd

    override fun getStyleRes() = com.tornebex.common.R.style.CommonDialogStyle

    override fun onInitView(dialog: BaseFlyDialogFragment, contentView: View) {
        // If bind yields null, none of the listeners below are attached.
        DataBindingUtil.bind<DialogModifypwdBinding>(contentView)?.let { binding ->
            DialogHelper.codeButton = binding.loginBtCode
            // The phone field can take focus only when no stored username exists; otherwise it
            // holds the stored username set on the next line.
            binding.edPhone.isFocusable = UserStore.getUserInfo()?.username.isNullOrEmpty()
            binding.edPhone.setText(UserStore.getUserInfo()?.username)
            binding.ivClose.setDebounceClick { dialog.OooO0O0() }
            binding.loginBtCode.setDebounceClick(block = ModifyPwdClickListener(binding))
            binding.modifyBtPwd.setDebounceClick {
                val phone = binding.edPhone.text?.toString()
                // pwd holds the digest, so the empty-password check below reads the raw field text
                // instead.
                val pwd = RequestSigner.md5Hex(binding.edNewPwd.text?.toString())
                val code = binding.edCode.text?.toString()
                // A null phone also fails, because phone?.length is then null and not 11; a
                // 10-character entry is rejected too.
                if (StringUtils.isEmpty(phone) || phone?.length != 11) {
                    PopTip.show("请输入正确的手机号")
                    return@setDebounceClick
                }
                if (StringUtils.isEmpty(binding.edNewPwd.text?.toString())) {
                    PopTip.show("请输入新密码")
                    return@setDebounceClick
                }
                // The code must be exactly 6 characters, so a 5- or 7-character entry shows the
                // prompt and stops.
                if (StringUtils.isEmpty(code) || code?.length != 6) {
                    PopTip.show("请输入正确的验证码")
                    return@setDebounceClick
                }
                val data = JSON.toJSONString(
                    ModifyPwdBean(
                        phone,
                        code,
                        pwd,
                        AppUtils.getAppInfo()?.packageName!!,
                        DeviceUuidFactory(owner.getContext()).uuid
                            .toString()
                    )
                )
                // The whole bean JSON is encrypted with AesUtils.VIPARA, and only the ciphertext
                // is sent inside AesBean.
                val aesData = AesUtils.aesEncrypt(data, AesUtils.VIPARA)
                val jsonData = JSON.toJSONString(AesBean(aesData))
                // The result is delivered through a callback built from the binding.
                DataRepository.getInstance().modifyPwd(jsonData, "516", binding.stringCallback {
                    setOnResultChecked { result ->
                        PopTip.show(result.msg)
                        // Either check is enough: code 200, or the exact success message with any
                        // code. The message is shown whatever the outcome.
                        if (result.code == 200 || TextUtils.equals(result.msg, "重置密码成功")) {
                            modifySuccess.invoke()
                            dialog.OooO0O0()
                        }
                    }
                })
            }
            binding.modifyEye.setDebounceClick {
                // When the eye is not selected, the password is shown in plain text; the selected
                // flag is then flipped, so the next click hides it again.
                if (!binding.modifyEye.isSelected) {
                    binding.edNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.edNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                binding.modifyEye.isSelected = !binding.modifyEye.isSelected
                // Places the cursor at the end of the password after the display mode changes.
                binding.edNewPwd.setSelection(binding.edNewPwd.length())
            }
        }
    }
}
