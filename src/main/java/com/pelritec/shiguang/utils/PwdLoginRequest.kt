/*
 * Installs the result handler for a password-login request. The handler shows every result's
 * message and parses a successful result's data string into UserInfo with Gson. For a parsed user
 * it saves the token and user info to UserStore, sets the blacklist flag, calls
 * AdEventReporter.report(), runs the success callback and calls dialog.OooO0O0().
 * DialogHelper.pwdLoginShowing is cleared after a failed result or a successful one that parses.
 */
package com.pelritec.shiguang.utils

import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.sign.AdEventReporter
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.RequestCallbacks
import com.pelritec.shiguang.info.UserInfo
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.integration.gson.GsonFactory

/**
 * 登录请求
 */
class PwdLoginRequest(private val loginSuccessCallback: () -> Unit, private val dialog: BaseFlyDialogFragment) :
    (RequestCallbacks) -> Unit {

    override fun invoke(callbacks: RequestCallbacks) {
        callbacks.setOnResultChecked { result ->
            PopTip.show(result.msg)
            if (result.isSuccess) {
                val info = result.data?.let { data ->
                    try {
                        GsonFactory.OooO0OO().fromJson<UserInfo>(data, object : TypeToken<UserInfo>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } ?: return@setOnResultChecked
                info.run {
                    UserStore.setToken(token_data?.token)
                    UserStore.setUserInfo(this)
                    // can_lottery equal to 0 sets the blacklist flag; any other value, including
                    // 1, clears it.
                    PrivacyFlags.setBlackList(can_lottery == 0)
                    AdEventReporter.report()
                    loginSuccessCallback.invoke()
                    dialog.OooO0O0()
                }
            }
            DialogHelper.pwdLoginShowing = false
        }
    }
}
