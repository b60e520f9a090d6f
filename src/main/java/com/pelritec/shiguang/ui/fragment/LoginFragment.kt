/*
 * Drives a phone-and-password login screen: click handlers check for an 11-character phone number
 * and the privacy flag, then either open CodeActivity with a flag value or send an encrypted login
 * request. The password path turns a PwdLoginBean into JSON, AES-encrypts it, wraps the cipher
 * text in an AesBean and sends it through DataRepository. On success the parsed UserInfo goes into
 * UserStore and MNHomeActivity replaces the current task. privacyAgreed is shared by every entry
 * point, and navigatedHome limits the jump to home to once.
 */
package com.pelritec.shiguang.ui.fragment

import com.blankj.utilcode.util.StringUtils
import com.tornebex.common.ext.lazyViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.pelritec.shiguang.utils.DeviceUuidFactory
import com.bytedance.sdk.commonsdk.biz.proguard.sign.RequestSigner
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.sign.AdEventReporter
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.PwdLoginBean
import com.pelritec.shiguang.databinding.FragmentLoginBinding
import com.pelritec.shiguang.info.UserInfo
import com.pelritec.shiguang.ui.activity.CodeActivity
import com.pelritec.shiguang.ui.activity.MNHomeActivity
import com.pelritec.shiguang.ui.base.BaseFragment
import com.pelritec.shiguang.ui.viewmodel.LoginViewModel
import com.pelritec.shiguang.utils.DialogHelper
import com.pelritec.shiguang.utils.UserDeviceInfo
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.OooO0oO
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory

class LoginFragment : BaseFragment() {
    private val dataBinding by OooO0oO<FragmentLoginBinding> { }
    private val viewModel by lazyViewModel<LoginViewModel>()
    /**
     * Starts false for each new fragment. Only the ivPrivacy and llPrivacy clicks flip it, and it
     * is checked before every navigation or login request.
     */
    private var privacyAgreed = false
    /**
     * Guard read by navigateToHome so that repeated success callbacks start the home activity only
     * once.
     */
    private var navigatedHome = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_login)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Binds the view model so the layout can read its fields, such as showDel.
        dataBinding.viewModel = viewModel
    }
    override fun createObserver() {
    }

    override fun initEvent() {
        super.initEvent()
        // The check is on length only: a 10-character entry is rejected, but any 11 characters
        // pass because digits are not checked. It then opens CodeActivity with flag 0 and the
        // phone.
        dataBinding.tvWx.setDebounceClick {
            val phone = dataBinding.etPhone.text.toString()
            if (StringUtils.isEmpty(phone) || phone.length != 11) {
                PopTip.show("请输入正确的手机号")
                return@setDebounceClick
            }
            if (!privacyAgreed) {
                PopTip.show("请先勾选用户协议和隐私政策")
                return@setDebounceClick
            }
            Intent(activity, CodeActivity::class.java).apply {
                putExtra("flag", 0)
                putExtra("phone", phone)
                startActivity(this)
            }
        }
        // Uses the same checks as tvWx and differs only in passing flag 2 to CodeActivity.
        dataBinding.tvPwd.setDebounceClick {
            val phone = dataBinding.etPhone.text.toString()
            if (StringUtils.isEmpty(phone) || phone.length != 11) {
                PopTip.show("请输入正确的手机号")
                return@setDebounceClick
            }
            if (!privacyAgreed) {
                PopTip.show("请先勾选用户协议和隐私政策")
                return@setDebounceClick
            }
            Intent(activity, CodeActivity::class.java).apply {
                putExtra("flag", 2)
                putExtra("phone", phone)
                startActivity(this)
            }
        }

        dataBinding.etPhone.addTextChangedListener(object  : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Reads the EditText rather than s and shows the delete icon only while the field has
            // text. After the ivDel click clears the field, this runs again and hides the icon.
            override fun afterTextChanged(s: Editable?) {
                val content=dataBinding.etPhone.text.toString()
                if(content.length==0){
                    viewModel.showDel.set(false)
                }else{
                    viewModel.showDel.set(true)
                }
            }

        })
        /**
         *清空电话号码
         * */
        dataBinding.ivDel.setDebounceClick {
            dataBinding.etPhone.setText("")
        }
        /**
         *切换密码显示与隐藏
         * */
        dataBinding.ivEye.setDebounceClick {
            // isSelected records whether the password is visible. Unselected means hidden, so the
            // first click reveals the text and then marks the icon selected.
            if (!dataBinding.ivEye.isSelected) {
                dataBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            dataBinding.ivEye.isSelected = !dataBinding.ivEye.isSelected
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            dataBinding.etPwd.setSelection(dataBinding.etPwd.length())
        }
        /**
         *同意隐私协议
         * */
        dataBinding.ivPrivacy.setDebounceClick {
            privacyAgreed = !privacyAgreed
            dataBinding.ivPrivacy.isSelected=privacyAgreed
        }
        /**
         *同意隐私协议
         * */
        dataBinding.llPrivacy.setDebounceClick {
            // Same toggle as ivPrivacy, so tapping anywhere on the row flips the same flag and
            // keeps the checkbox image in sync.
            privacyAgreed = !privacyAgreed
            dataBinding.ivPrivacy.isSelected=privacyAgreed
        }
        /***
         * 用户协议or隐私
         * */
        dataBinding.tvPrivacy.setDebounceClick {
            // Opens the agreement dialog with empty callbacks, so viewing it leaves privacyAgreed
            // unchanged.
            DialogHelper.showPrivacyDialog(this@LoginFragment, {}, {}, false, false, true)
        }
        dataBinding.btnLogin.setDebounceClick { startLogin() }
    }
    /**
     * 进行登录请求操作
     */
    private fun startLogin() {
        val phone = dataBinding.etPhone.text.toString()
        val pwd = dataBinding.etPwd.text.toString()
        // The checks run in order (phone, password, privacy), and only the first one that fails
        // shows a tip.
        if (StringUtils.isEmpty(phone) || phone.length != 11) {
            PopTip.show("请输入正确的手机号")
            return
        }
        if (StringUtils.isEmpty(pwd)) {
            PopTip.show("请输入密码")
            return
        }
        if (!privacyAgreed) {
            PopTip.show("请先勾选用户协议和隐私政策")
            return
        }
        val deviceUuidFactory = DeviceUuidFactory(context)
        // The password goes into the JSON as its MD5 hex digest in the openId field, not as the
        // typed text.
        val openId = RequestSigner.md5Hex(pwd)
        val mAndroidId = deviceUuidFactory.uuid.toString() + ""
        val deviceName = AppUtils.getAppInfo()?.packageName!!
        // lid stays 0 when UserStore has no parentId. A stored value that is not numeric makes
        // toLong throw.
        var lid: Long = 0
        val lidStr = UserStore.parentId
        if (lidStr != null) {
            lid = lidStr.toLong()
        }
        val resultvalue = PwdLoginBean(phone, openId, mAndroidId, deviceName, lid)
        val loginJs = JSON.toJSONString(resultvalue)
        // The JSON is AES-encrypted with AesUtils.VIPARA and then wrapped again as AesBean JSON,
        // so the request body is a JSON object holding the cipher text.
        val josnstring = AesUtils.aesEncrypt(loginJs, AesUtils.VIPARA)
        val aesBean = AesBean(josnstring)
        val aes = JSON.toJSONString(aesBean)
        val mRepository = DataRepository.getInstance()
        mRepository.login(
            aes,
            "516",
            stringCallback {
                // The server message is shown whatever the outcome, and the rest of the block runs
                // only when isSuccess is true.
                setOnResultChecked { response ->
                    PopTip.show(response.msg)
                    if (response.isSuccess) {
                        val data = response.data
                        // Null data and a Gson parse failure both produce null, and the elvis
                        // return then stops before anything is stored or any navigation happens.
                        val loginBean = (if (data != null) {
                            try {
                                GsonFactory.OooO0OO().fromJson<UserInfo>(data, object : TypeToken<UserInfo>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }) ?: return@setOnResultChecked
                        // The token is stored before the user info. If token_data is missing, null
                        // is passed.
                        UserStore.setToken(loginBean.token_data?.token)
                        UserStore.setUserInfo(loginBean)
                        // can_lottery equal to 0 sets the blacklist flag to true, and any other
                        // value sets it to false.
                        PrivacyFlags.setBlackList(loginBean.can_lottery == 0)
                        AdEventReporter.report()
                        UserDeviceInfo.storeUserDeviceInfoAsync(context, 1)
                        navigateToHome()
                    }
                }
            }
        )
    }

    private fun navigateToHome() {
        if (navigatedHome) return
        navigatedHome = true
        val intent = Intent(activity, MNHomeActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back from home does not
        // return to login. finish also closes the hosting activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish()
    }
}
