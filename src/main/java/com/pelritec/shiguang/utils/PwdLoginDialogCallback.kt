/*
 * Runs the password-login dialog: it binds the layout, builds the agreement text, and wires the
 * agreement checkbox, the password-visibility toggle and buttons that open the register and
 * reset-password dialogs. On login it checks the phone, password and agreement in that order
 * before sending anything. The request body is a PwdLoginBean serialized to JSON, AES-encrypted
 * with AesUtils.VIPARA, then wrapped in an AesBean and serialized again, and PwdLoginRequest
 * handles the response. onDismiss clears the shared DialogHelper.pwdLoginShowing flag.
 */
package com.pelritec.shiguang.utils

import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.getColorValue
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.FlyDialogCallback
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.sign.RequestSigner
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.PwdLoginBean
import com.pelritec.shiguang.databinding.DialogPwdloginBinding
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import kotlin.jvm.internal.Ref

/**
 * owner supplies the context and lifecycle for the click spans and child dialogs, and function is
 * passed unchanged to PwdLoginRequest.
 */
class PwdLoginDialogCallback(private val owner: LifecycleOwner, private val function: () -> Unit) : FlyDialogCallback {
    override fun getLayoutRes(): Int = R.layout.dialog_pwdlogin

    override fun getStyleRes(): Int = com.tornebex.common.R.style.CommonDialogStyle

    override fun onDismiss(fragment: BaseFlyDialogFragment) {
        DialogHelper.pwdLoginShowing = false
    }

    override fun onInitView(dialog: BaseFlyDialogFragment, contentView: View) {
        // Back presses and outside taps cannot close this dialog.
        dialog.setCancelable(false)
        contentView.run {
            val pwdLoginDialogBinding: DialogPwdloginBinding? = DataBindingUtil.bind(this)
            pwdLoginDialogBinding?.run {
                SpanUtils.with(privacyText)
                    .append("我已阅读并同意")
                    .append("《用户协议》《隐私政策》")
                    .setForegroundColor(getColorValue(R.color.color_009eff))
                    .setClickSpan(ProtocolClickSpan(owner))
                    .create()
                // The agreement state sits in a mutable box so that LoginCheckboxClick can set it
                // and the login click can read it; it starts false.
                val isSelect = Ref.BooleanRef()
                loginPwdIvSelect.setDebounceClick(block = LoginCheckboxClick(isSelect, this))
                loginPwdBtLogin.setDebounceClick {
                    val phone = phoneEdit.text.toString()
                    // Only the MD5 hex of the password is sent, so the emptiness check below tests
                    // the raw text, not this hash.
                    val pwd = RequestSigner.md5Hex(loginPwdEdit.text.toString())
                    // The first failing check shows a tip and stops the click; for example, a
                    // 10-digit number stops here even when a password is filled in.
                    if (StringUtils.isEmpty(phone) || phone.length != 11) {
                        PopTip.show("请输入正确的手机号")
                        return@setDebounceClick
                    }
                    if (StringUtils.isEmpty(loginPwdEdit.text.toString())) {
                        PopTip.show("请输入密码")
                        return@setDebounceClick
                    }
                    if (!isSelect.element) {
                        PopTip.show("请先勾选用户协议和隐私政策")
                        return@setDebounceClick
                    }
                    val uuid = DeviceUuidFactory(owner.getContext()).uuid.toString()
                    val userMobile = AppUtils.getAppInfo()?.packageName
                    val loginJSON =
                        JSON.toJSONString(PwdLoginBean(phone, pwd, uuid, userMobile!!))
                    val aesLoginJson = AesUtils.aesEncrypt(loginJSON, AesUtils.VIPARA)
                    val json = JSON.toJSONString(AesBean(aesLoginJson))
                    // PwdLoginRequest receives function and this dialog, so what follows a
                    // successful login is decided there.
                    DataRepository.getInstance().login(
                        json,
                        "516",
                        this@run.stringCallback(callback = PwdLoginRequest(function, dialog))
                    )
                }
                loginPwdBtRegister.setDebounceClick {
                    // OooO0O0 is called on this dialog before the register dialog is shown.
                    dialog.OooO0O0()
                    DialogHelper.showRegisterDialog(owner)
                }
                loginEye.setDebounceClick {
                    // isSelected tracks visibility: unselected means hidden, so the first tap
                    // shows plain text, and the flag flips only after the new transformation is
                    // set.
                    if (!loginEye.isSelected) {
                        loginPwdEdit.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                    } else {
                        loginPwdEdit.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    loginEye.isSelected = !loginEye.isSelected
                    // This moves the cursor to the end of the text once the transformation has
                    // changed.
                    loginPwdEdit.setSelection(loginPwdEdit.length())
                }
                loginForget.setDebounceClick {
                    DialogHelper.showModifyLoginPwdDialog(owner)
                }
            }
        }
    }
}
