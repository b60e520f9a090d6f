/*
 * Runs the SMS verification screen, which is opened with a phone number and a mode flag. On open
 * it requests a code and starts a 60-second resend countdown; on confirm it submits the entered
 * code. The flag read in initData picks the SMS scene, the button label and the confirm action:
 * code login (0), password login (1), or passing the phone and code to ForgetPwdActivity (2). Each
 * request body is a bean turned into JSON, AES-encrypted and wrapped in an AesBean before it goes
 * through DataRepository. After a successful login the parsed UserInfo and its token are saved to
 * UserStore, and navigateToHome replaces the task with the home screen.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.Intent
import com.pelritec.shiguang.utils.DeviceUuidFactory
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.sign.RequestSigner
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.sign.AdEventReporter
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.timer.PausableCountDownTimer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.CodeBean
import com.pelritec.shiguang.bean.LoginBean
import com.pelritec.shiguang.bean.VerificationLoginBean
import com.pelritec.shiguang.databinding.ActivityCodeBinding
import com.pelritec.shiguang.info.UserInfo
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.utils.UserDeviceInfo
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory

class CodeActivity : BaseActivity() {

    private val dataBinding by OooO0OO<ActivityCodeBinding> {}

    /**
     * Screen mode from the "flag" extra. Only 0, 1 and 2 match a branch here; any other value
     * leaves the button text and confirm action unset.
     */
    private var flagType = 0

    /**
     * Current countdown. It is set to null whenever it is stopped, so the null checks before each
     * stop skip a timer that is already gone.
     */
    private var countDownTimer: PausableCountDownTimer? = null
    private var phone = ""
    /**
     * Plain password from the intent. Only mode 1 uses it, and it is hashed before it is sent.
     */
    private var pwd = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_code)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(dataBinding.top)
        // Requests a code as soon as the view is ready and locks the resend text until the
        // countdown ends. getCode reads flagType and phone, which initData fills from the intent.
        getCode()
        startCountDown()
    }

    override fun initEvent() {
        super.initEvent()

        // Stops the countdown before finishing so its ticks no longer write to this screen's
        // views.
        dataBinding.ivBack.setDebounceClick {
            if (countDownTimer != null) {
                countDownTimer?.stop()
                countDownTimer = null
            }
            finish()
        }

        // Resend can only be clicked after onFinish re-enables it. A click requests a fresh code
        // and starts a new 60-second countdown.
        dataBinding.tvCountDown.setDebounceClick {
            getCode()
            startCountDown()
        }

        dataBinding.btn.setDebounceClick {
            val code = dataBinding.code.content
            // A new DeviceUuidFactory is built on each click. Its uuid is sent as the device token
            // in both login bodies, and the app package name is sent as the device id.
            val deviceUuidFactory = DeviceUuidFactory(this)
            when (flagType) {
                0 -> {
                    val mobileStr = phone
                    val deviceIdStr = AppUtils.getAppInfo()?.packageName!!
                    val deviceTokenStr = deviceUuidFactory.uuid.toString()
                    // A missing parent id in UserStore is sent as 0.
                    val parentId = UserStore.parentId?.toLong() ?: 0L
                    // The code-login body is serialized with fastjson and AES-encrypted, then
                    // wrapped in AesBean and serialized again to form the request parameter.
                    val userParamsStr = JSON.toJSONString(VerificationLoginBean(mobileStr, code, deviceIdStr, deviceTokenStr, parentId))
                    val userParamsStrEncrypt = AesUtils.aesEncrypt(userParamsStr, AesUtils.VIPARA)
                    val param = JSON.toJSONString(AesBean(userParamsStrEncrypt))
                    DataRepository.getInstance()
                        .verificationLogin(param, "516", stringCallback {
                            setOnResultChecked {
                                // The server message is shown whether or not the login succeeded.
                                PopTip.show(it.msg)
                                if (it.isSuccess) {
                                    // data is parsed into UserInfo. A null field or a parse error
                                    // yields null, and the early return below then stores nothing
                                    // and keeps the user on this screen.
                                    val info: UserInfo? = it.data?.let { data ->
                                        try {
                                            GsonFactory.OooO0OO().fromJson<UserInfo>(data, object : TypeToken<UserInfo>() {}.type)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            null
                                        }
                                    }
                                    info ?: return@setOnResultChecked
                                    UserStore.setToken(info.token_data?.token)
                                    UserStore.setUserInfo(info)
                                    // Only the code-login path sets this flag; it is true when
                                    // can_lottery is 0.
                                    PrivacyFlags.setBlackList(info.can_lottery == 0)
                                    AdEventReporter.report()
                                    navigateToHome()
                                }
                            }
                        })
                }
                1 -> {
                    val mobileStr = phone
                    // The password is sent as its MD5 hex string, not as plain text.
                    val passwordStr = RequestSigner.md5Hex(pwd)
                    val deviceIdStr = AppUtils.getAppInfo()?.packageName!!
                    val deviceTokenStr = deviceUuidFactory.uuid.toString()
                    val parentId = UserStore.parentId?.toLong() ?: 0L
                    val userParamsStr = JSON.toJSONString(LoginBean(mobileStr, passwordStr, code, deviceIdStr, deviceTokenStr, parentId))
                    val userParamsStrEncrypt = AesUtils.aesEncrypt(userParamsStr, AesUtils.VIPARA)
                    val param = JSON.toJSONString(AesBean(userParamsStrEncrypt))
                    DataRepository.getInstance()
                        .mobileLogin(param, "516", stringCallback {
                            setOnResultChecked {
                                PopTip.show(it.msg)
                                if (it.isSuccess) {
                                    val info: UserInfo? = it.data?.let { data ->
                                        try {
                                            GsonFactory.OooO0OO().fromJson<UserInfo>(data, object : TypeToken<UserInfo>() {}.type)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            null
                                        }
                                    }
                                    info ?: return@setOnResultChecked
                                    UserStore.setToken(info.token_data?.token)
                                    UserStore.setUserInfo(info)
                                    AdEventReporter.report()
                                    // Unlike code login, password login also stores this user's
                                    // device info in the background after saving the user.
                                    UserDeviceInfo.storeUserDeviceInfoAsync(
                                        this@CodeActivity,
                                        2)

                                    navigateToHome()
                                }
                            }
                        })
                }
                2 -> {
                    // Reset mode sends no request from this screen. The phone and the entered code
                    // are handed on for ForgetPwdActivity to use.
                    startActivity(Intent(this, ForgetPwdActivity::class.java).apply {
                        putExtra("phone", phone)
                        putExtra("code", code)
                    })
                }
            }
        }
    }

    override fun createObserver() {

    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // A missing flag defaults to 0, which is code login.
        flagType = intent.getIntExtra("flag", 0)
        phone = intent.getStringExtra("phone").toString()
        // A missing password becomes an empty string.
        pwd = intent.getStringExtra("pwd") ?: ""
        dataBinding.tvPhone.text = "已向您的手机+86 ${phone}发送验证码"
        when(flagType){
            0 -> {
                dataBinding.btn.text = this.getString(R.string.join_game)
            }
            1 -> {
                dataBinding.btn.text = this.getString(R.string.complete_register)
            }
            2 -> {
                dataBinding.btn.text = this.getString(R.string.modify_pwd)
            }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown(){
        dataBinding.tvCountDown.isEnabled = false
        // Counts down 60000 ms and ticks every 1000 ms.
        countDownTimer = PausableCountDownTimer(60 * 1000L, 1000L).apply {
            setOnCountDownTimerListener(object : com.bytedance.sdk.commonsdk.biz.proguard.control.CountDownListener {
                override fun onTick(restTime: Long) {
                    // restTime arrives in milliseconds, and the label keeps only the leading
                    // seconds digits. For example, 59000 has five characters, so the first two
                    // give "59s"; 9000 has four, so the first one gives "9s".
                    val restStr = restTime.toString()
                    dataBinding.tvCountDown.text = "重新发送: ${restStr.substring(0,
                        if (restStr.length == 4){
                            1
                        }else{
                            2
                        }
                    )}s"
                }

                override fun onFinish() {
                    // Re-enables resend and resets its label once the full minute has passed.
                    dataBinding.tvCountDown.isEnabled = true
                    dataBinding.tvCountDown.text = "重新发送"
                }

                override fun onCancel() {

                }

            })
        }
        countDownTimer?.start()
    }

    private fun getCode(){
        // Each mode requests its code under its own scene name, matching the call that later
        // submits it: code login, password login or password reset.
        var codeParamsStr : CodeBean? = null
        when(flagType){
            0 ->{
                codeParamsStr = CodeBean(phone, "verificationLogin")
            }
            1 -> {
                codeParamsStr = CodeBean(phone, "mobilelogin")
            }
            2 -> {
                codeParamsStr = CodeBean(phone, "resetpwd")
            }
        }
        val codeParamsStrEncrypt = AesUtils.aesEncrypt(JSON.toJSONString(codeParamsStr), AesUtils.VIPARA)
        val codeParams = JSON.toJSONString(AesBean(codeParamsStrEncrypt))
        DataRepository.getInstance()
            .sendSms(codeParams, "516", stringCallback {
                setOnResultChecked {
                    // The result is only written to the debug log under tag "wfx", together with
                    // the request bean; nothing is shown to the user.
                    LogUtils.dTag("wfx", codeParamsStr, it)
                }
            })
    }

    /**
     * 跳转到首页 - 完成业务操作
     */
    private var hasNavigatedHome = false
    /**
     * hasNavigatedHome makes this run at most once, so a second successful callback cannot open
     * the home screen again.
     */
    private fun navigateToHome() {
        if (hasNavigatedHome) return
        // 停掉倒计时
        if (countDownTimer != null) {
            // Stops the timer before leaving so it does not keep ticking after the screen is gone.
            countDownTimer?.stop()
            countDownTimer = null
        }
        hasNavigatedHome = true
        startActivity(Intent(this, MNHomeActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so
            // pressing back from home cannot return to this screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers every other way the screen is destroyed, so no tick arrives after the views are
        // gone.
        if (countDownTimer != null) {
            countDownTimer?.stop()
            countDownTimer = null
        }
    }
}
