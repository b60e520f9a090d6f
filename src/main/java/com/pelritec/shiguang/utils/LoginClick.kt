/*
 * Submits the code-login form. It checks the phone, the code and the agreement box in that order,
 * showing a tip and stopping at the first failure. It then builds a LoginBean, AES-encrypts its
 * JSON, wraps the cipher text in AesBean JSON and posts it through mobileLogin. PwdLoginRequest
 * receives the answer along with the login callback and the dialog to close.
 */
package com.pelritec.shiguang.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.sign.RequestSigner
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.kongzue.dialogx.dialogs.PopTip
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.LoginBean
import com.pelritec.shiguang.databinding.DialogLoginBinding
import com.pelritec.shiguang.utils.repository.DataRepository
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.stringCallback
import kotlin.jvm.internal.Ref

/**
 * 验证码登录（新手机号即注册，填了密码时一并设置密码）：User/mobilelogin
 */
class LoginClick(
    private val binding: DialogLoginBinding,
    private val isSelect: Ref.BooleanRef,
    private val owner: LifecycleOwner,
    private val loginCallback: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        val phone = binding.edPhone.text?.toString() ?: ""
        val code = binding.edCode.text?.toString() ?: ""
        val pwd = binding.pwd.text?.toString() ?: ""
        // Only the length is checked: exactly 11 characters, whatever they are.
        if (StringUtils.isEmpty(phone) || phone.length != 11) {
            PopTip.show("请输入正确的手机号")
            return
        }
        if (StringUtils.isEmpty(code) || code.length != 6) {
            PopTip.show("请输入正确的验证码")
            return
        }
        // isSelect is the reference that LoginSelectClick flips, so the login is refused while the
        // agreement box is unticked.
        if (!isSelect.element) {
            PopTip.show("请先勾选用户协议和隐私政策")
            return
        }
        // A blank password is sent as an empty string; otherwise its md5 hex is sent. A parentId
        // that is missing or not a number, such as "abc", becomes 0.
        val loginBean = LoginBean(
            phone,
            if (pwd.isEmpty()) "" else RequestSigner.md5Hex(pwd),
            code,
            AppUtils.getAppInfo()?.packageName ?: "",
            DeviceUuidFactory(owner.getContext()).uuid.toString(),
            UserStore.parentId?.toLongOrNull() ?: 0L
        )
        // The same JSON, AesUtils.VIPARA and AesBean wrapping is used for the SMS request and the
        // device reports.
        val aes = AesUtils.aesEncrypt(JSON.toJSONString(loginBean), AesUtils.VIPARA)
        DataRepository.getInstance().mobileLogin(JSON.toJSONString(AesBean(aes)), "516",
            binding.stringCallback(callback = PwdLoginRequest(loginCallback, dialog)))
    }
}
