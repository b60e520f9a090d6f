/*
 * Resets the account password for a phone number and verification code that arrive as intent
 * extras. The user types the new password twice, and each field has an eye icon that shows or
 * hides its text. A valid entry is MD5-hashed and bundled with the phone, code, app package name
 * and device UUID. That bundle is serialized to JSON, AES-encrypted, wrapped in an AesBean and
 * sent through DataRepository.modifyPwd. On success, the login screen is started on a fresh task
 * after a short delay.
 */
package com.pelritec.shiguang.ui.activity

import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.sign.RequestSigner
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.pelritec.shiguang.utils.DeviceUuidFactory
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.ModifyPwdBean
import com.pelritec.shiguang.databinding.ActivityForgetPwdBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.viewBinding
import com.tiamosu.databinding.page.DataBindingConfig

///重置密码
class ForgetPwdActivity : BaseActivity() {
    private val dataBinding: ActivityForgetPwdBinding by viewBinding()

    /**
     * Filled from the launching intent in initData and sent unchanged in the request; a missing
     * extra becomes an empty string rather than null.
     */
    private var phone = ""
    private var code = ""


    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        phone = intent.getStringExtra("phone") ?: ""
        code = intent.getStringExtra("code") ?: ""
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_forget_pwd)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(dataBinding.top)
    }

    override fun initEvent() {
        super.initEvent()
        dataBinding.ivBack.setDebounceClick {
            finish()
        }

        // The icon's selected state records whether the text is visible. On the first click it is
        // unselected, so the text is shown and the flag flips to true; the next click hides it
        // again.
        dataBinding.ivEye.setDebounceClick {
            if (!dataBinding.ivEye.isSelected) {
                dataBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            dataBinding.ivEye.isSelected = !dataBinding.ivEye.isSelected
            // Puts the cursor after the last character, so editing continues at the end after the
            // display mode changes.
            dataBinding.etPwd.setSelection(dataBinding.etPwd.length())
        }

        // Works the same way as the first eye toggle, but for the confirmation field.
        dataBinding.ivEyeAgain.setDebounceClick {
            if (!dataBinding.ivEyeAgain.isSelected) {
                dataBinding.etPwdAgain.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etPwdAgain.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            dataBinding.ivEyeAgain.isSelected = !dataBinding.ivEyeAgain.isSelected
            dataBinding.etPwdAgain.setSelection(dataBinding.etPwdAgain.length())
        }

        dataBinding.btnModify.setDebounceClick {
            val pwd = dataBinding.etPwd.text.toString()
            val pwdAgain = dataBinding.etPwdAgain.text.toString()
            // The checks run in order, and the first one that fails shows a tip and returns before
            // any request is built.
            if (StringUtils.isEmpty(pwd)) {
                PopTip.show("请输入密码")
                return@setDebounceClick
            }

            if (StringUtils.isEmpty(pwdAgain)) {
                PopTip.show("请再次输入密码")
                return@setDebounceClick
            }

            if (!TextUtils.equals(pwd, pwdAgain)) {
                PopTip.show("两次输入密码不一致")
                return@setDebounceClick
            }

            val deviceUuidFactory = DeviceUuidFactory(this@ForgetPwdActivity)
            // Only the MD5 hex of the password goes into the bean. The `!!` throws if
            // AppUtils.getAppInfo() returns null.
            val modifyPwdBean = ModifyPwdBean(
                phone,
                code,
                RequestSigner.md5Hex(pwd),
                AppUtils.getAppInfo()?.packageName!!,
                deviceUuidFactory.uuid.toString()
            )

            // Serialization happens twice: the bean JSON is encrypted, then the ciphertext is
            // wrapped in AesBean and serialized again as the request body.
            val modifyJs = JSON.toJSONString(modifyPwdBean)
            val pwdEncode = AesUtils.aesEncrypt(modifyJs, AesUtils.VIPARA)
            val aesBean = AesBean(pwdEncode)
            val aes = JSON.toJSONString(aesBean)
            DataRepository.getInstance().modifyPwd(aes, "516", stringCallback {
                setOnResultChecked { result ->
                    PopTip.show(result.msg)
                    // The server message is shown for every result. The screen counts as succeeded
                    // if the code is 200 or the message matches the success text.
                    if (result.code == 200 || TextUtils.equals(result.msg, "重置密码成功")) {

                        // After 150 ms, the clear-task flags drop the existing back stack, so
                        // LoginActivity becomes the only screen.
                        handler.postDelayed( {
                            val intent = Intent(this@ForgetPwdActivity, LoginActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finish()
                        }, 150)
                    }
                }

            })
        }
    }

    fun onRetry() {

    }
}
