/*
 * Runs a phone-and-password login screen. It checks input from the bound layout and requires a
 * policy-agreement toggle before any navigation or request. The two text options pass the phone
 * number to CodeActivity with a flag. The login button hashes the password, serializes the request
 * to JSON, AES-encrypts it and wraps the result in another JSON object before sending it. On
 * success the user data is parsed and stored with its token and flags, and the task is replaced by
 * the home screen. The view model is created lazily when initView binds it, and its state stream
 * is routed to handler methods of this page.
 */
package com.pelritec.shiguang.ui.activity

import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import com.blankj.utilcode.util.AppUtils
import android.content.Intent
import com.pelritec.shiguang.utils.DeviceUuidFactory
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.alibaba.fastjson.JSON
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.o000000.OooO00o
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.sign.RequestSigner
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.sign.AdEventReporter
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.google.gson.reflect.TypeToken
import androidx.lifecycle.ViewModelProvider
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.PwdLoginBean
import com.pelritec.shiguang.databinding.ActivityLoginBinding
import com.pelritec.shiguang.info.UserInfo
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.ui.viewmodel.LoginViewModel
import com.pelritec.shiguang.utils.DialogHelper
import com.pelritec.shiguang.utils.UserDeviceInfo
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.viewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.ViewModelProviderFactory
import com.tiamosu.fly.integration.gson.GsonFactory

class LoginActivity : BaseActivity() {

    private val dataBinding by viewBinding<ActivityLoginBinding> { }

    /**
     * Guards navigateToHome so it starts the home screen and finishes this page at most once, even
     * if the login callback fires again.
     */
    private var navigatedToHome = false
    /**
     * Starts false and is flipped only by the privacy icon and its row; the two code options and
     * the login button check it before acting.
     */
    private var agreedToPolicy = false

    // UI state events of the view model are forwarded to this page
    val viewModel by lazy {
        ViewModelProvider(this@LoginActivity, ViewModelProviderFactory()).get(LoginViewModel::class.java).apply {
            // The state observer is attached only when the view model is a CommonViewModel and
            // this activity implements the interface checked here; otherwise no state is
            // forwarded.
            if (this is CommonViewModel && (this@LoginActivity is com.bytedance.sdk.commonsdk.biz.proguard.o0OO00O.OooO00o)) {
                this.OooO00o().observe(this@LoginActivity) { state ->
                    when (state) {
                        is OooO00o.OooO0OO -> {
                            // States that carry a payload pass state.OooO0Oo() to their handler;
                            // the other states call handlers with no arguments.
                            this@LoginActivity.OooO0Oo(state.OooO0Oo())
                        }
                        is OooO00o.OooO0O0 -> {
                            this@LoginActivity.Oooo000()
                        }
                        is OooO00o.OooOO0O -> {
                            this@LoginActivity.OooOoo0()
                        }
                        is OooO00o.OooOOO0 -> {
                            this@LoginActivity.OoooO()
                        }
                        is OooO00o.OooO -> {
                            this@LoginActivity.OooOo00()
                        }
                        is OooO00o.OooOO0 -> {
                            this@LoginActivity.OooOo0()
                        }
                        is OooO00o.OooO0o -> {
                            this@LoginActivity.OooOOo0(state.OooO0Oo())
                        }
                    }
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_login)

    }

    override fun initData() {
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)

        // Reading viewModel here triggers the lazy creation and observer registration, and gives
        // layout expressions access to fields such as showDel.
        dataBinding.viewModel = viewModel
    }



    override fun initEvent() {
        super.initEvent()

        dataBinding.ivBack.setDebounceClick {
            finish()
        }

        dataBinding.tvWx.setDebounceClick {
            val phone = dataBinding.etPhone.text.toString()

            // The phone must be non-empty and exactly 11 characters long; a 10-character entry
            // shows the phone tip. The characters themselves are not checked.
            if (!StringUtils.isEmpty(phone) && phone.length == 11) {
                // Agreement is checked only after the phone passes, so an invalid number shows the
                // phone tip even when the policy is unticked.
                if (!agreedToPolicy) {
                    PopTip.show("请先勾选用户协议和隐私政策")
                    return@setDebounceClick
                }

                val intent = Intent(this, CodeActivity::class.java)
                // Both options open CodeActivity with the same phone extra; flag 0 here and flag 2
                // below are the only difference.
                intent.putExtra("flag", 0)
                intent.putExtra("phone", phone)
                startActivity(intent)
            } else {
                PopTip.show("请输入正确的手机号")
            }
        }


        dataBinding.tvPwd.setDebounceClick {
            val phone = dataBinding.etPhone.text.toString()

            if (!StringUtils.isEmpty(phone) && phone.length == 11) {
                if (!agreedToPolicy) {
                    PopTip.show("请先勾选用户协议和隐私政策")
                    return@setDebounceClick
                }


                val intent = Intent(this, CodeActivity::class.java)
                intent.putExtra("flag", 2)
                intent.putExtra("phone", phone)
                startActivity(intent)
            } else {
                PopTip.show("请输入正确的手机号")
            }

        }


        dataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            // Shows the clear icon only while the phone field has text, using the showDel field
            // that the layout reads.
            override fun afterTextChanged(editable: Editable?) {
                if (dataBinding.etPhone.text.toString().isEmpty()) {
                    viewModel.showDel.set(false)
                } else {
                    viewModel.showDel.set(true)
                }
            }
        })



        dataBinding.ivDel.setDebounceClick {
            // Clearing the text fires the watcher above, which hides the clear icon again.
            dataBinding.etPhone.setText("")
        }

        dataBinding.ivEye.setDebounceClick {
            // The selected state of ivEye records whether the password is shown: when unselected,
            // the click reveals it, and the flag is flipped afterwards.
            if (!dataBinding.ivEye.isSelected) {
                dataBinding.etPwd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etPwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            dataBinding.ivEye.isSelected = !dataBinding.ivEye.isSelected
            // Moves the cursor back to the end of the password, since swapping the transformation
            // method would otherwise leave it elsewhere.
            dataBinding.etPwd.setSelection(dataBinding.etPwd.length())
        }

        dataBinding.ivPrivacy.setDebounceClick {
            agreedToPolicy = !agreedToPolicy
            dataBinding.ivPrivacy.isSelected = agreedToPolicy
        }

        dataBinding.llPrivacy.setDebounceClick {
            // Does the same as the icon click, so either view toggles one shared flag and keeps
            // the icon's selected state in step with it.
            agreedToPolicy = !agreedToPolicy
            dataBinding.ivPrivacy.isSelected = agreedToPolicy
        }

        dataBinding.tvPrivacy.setDebounceClick {
            DialogHelper.showPrivacyDialog(this, {}, {}, false, false, true)
        }

        dataBinding.btnLogin.setDebounceClick {
            startLogin()
        }
    }

    private fun navigateToHome() {
        if (navigatedToHome) {
            return
        }
        navigatedToHome = true
        val intent = Intent(this, MNHomeActivity::class.java)
        // Clearing the task together with finish() leaves no login page on the back stack behind
        // the home screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private fun startLogin() {
        val account = dataBinding.etPhone.text.toString()
        val pwd = dataBinding.etPwd.text.toString()
        // Checks run in order (phone, password, agreement); the first failure shows one tip and
        // stops before any request is built.
        if (StringUtils.isEmpty(account) || account.length != 11) {
            PopTip.show("请输入正确的手机号")
            return
        }

        if (StringUtils.isEmpty(pwd)) {
            PopTip.show("请输入密码")
            return
        }

        if (!agreedToPolicy) {
            PopTip.show("请先勾选用户协议和隐私政策")
            return
        }

        val deviceUuidFactory = DeviceUuidFactory(this)
        // Only the MD5 hex digest of the password goes into the request body.
        val md5Password = RequestSigner.md5Hex(pwd)

        val loginBean = PwdLoginBean(
            account,
            md5Password,
            deviceUuidFactory.uuid.toString(),
            AppUtils.getAppInfo()?.packageName!!,
            (UserStore.parentId?.toLong() ?: 0L)
        )
        val loginJs = JSON.toJSONString(loginBean)
        // The JSON is AES-encrypted with AesUtils.VIPARA, and the encoded result is wrapped in
        // AesBean and serialized again, so the server receives JSON holding the ciphertext.
        val base64Str = AesUtils.aesEncrypt(loginJs, AesUtils.VIPARA)
        val bean = AesBean(base64Str)
        val aes = JSON.toJSONString(bean)

        DataRepository.getInstance()
            .login(aes, "516", stringCallback {
                setOnResultChecked {
                    // The server message is shown whether or not the login succeeded.
                    PopTip.show(it.msg)
                    if (it.isSuccess) {
                        val data = it.data
                        // Null data or a Gson parse failure both yield null, and the callback then
                        // returns after the tip without storing anything or navigating.
                        val userInfo: UserInfo? = if (data != null) {
                            try {
                                GsonFactory.createGson()
                                    .fromJson<UserInfo>(
                                        data,
                                        object : TypeToken<UserInfo>() {}.type
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                        if (userInfo == null) {
                            return@setOnResultChecked
                        }
                        // The token is null when token_data is missing, and it is stored as given.
                        UserStore.setToken(userInfo.token_data?.token)
                        UserStore.setUserInfo(userInfo)
                        // The blacklist flag is true only when can_lottery is 0; for example, a
                        // value of 1 stores false.
                        PrivacyFlags.setBlackList(userInfo.can_lottery == 0)
                        AdEventReporter.report()
                        UserDeviceInfo.storeUserDeviceInfoAsync(this@LoginActivity, 1)
                        // Navigation runs last, so the token, user info and flags are stored
                        // before the home screen starts.
                        navigateToHome()
                    }
                }
            })
    }
}
