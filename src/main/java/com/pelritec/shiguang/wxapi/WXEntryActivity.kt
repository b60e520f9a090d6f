/*
 * Receives WeChat SDK callbacks, turns a successful WeChat authorization into a login on the app's
 * own server, and sends the user either to the home screen or back to the WeChat login screen.
 * onCreate and onNewIntent pass the incoming intent to the IWXAPI, which calls onResp, and onResp
 * picks a route by error code and response type. For an authorization, requestWxLogin encrypts the
 * code and device details, sends them through DataRepository, parses the returned user, stores the
 * token and user, sets the privacy blacklist flag and opens home. getAccessToken separately
 * exchanges a code with WeChat's OAuth endpoints and keeps accessToken and openId for
 * requestUserInfo.
 */
package com.pelritec.shiguang.wxapi

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.pelritec.shiguang.utils.DeviceUuidFactory
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.sign.AdEventReporter
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.CodeBean
import com.pelritec.shiguang.bean.WxLoginInfoBean
import com.pelritec.shiguang.config.Config
import com.pelritec.shiguang.info.UserInfo
import com.pelritec.shiguang.ui.activity.MNHomeActivity
import com.pelritec.shiguang.ui.activity.WxLoginActivity
import com.pelritec.shiguang.utils.UserDeviceInfo
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.http.callback.Callback
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tornebex.common.data.bean.ResultResponse
import org.json.JSONObject
import java.text.SimpleDateFormat

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    /**
     * Created in onCreate; until then it is null, and the safe call in onNewIntent skips handling.
     */
    private var api: IWXAPI? = null

    /**
     * Set only by getAccessToken from the token response; requestUserInfo reads this field and
     * openId, so it must run after both are filled.
     */
    private var accessToken = ""

    private var openId = ""

    private var dateFormat: SimpleDateFormat? = null

    fun requestAccessToken(url: String, code: String, callback: Callback<String>) {
        FlyHttp.get(url)
            .params("appid", Config.wxAppId)
            .params("secret", Config.wxSecret)
            .params("code", code)
            .params("grant_type", "authorization_code")
            .build().execute(callback)
    }


    fun requestUserInfo(url: String, callback: Callback<String>) {
        FlyHttp.get(url)
            .params("access_token", accessToken)
            .params("openid",openId)
            .build()
            .execute(callback)
    }


    /** WeChat's web API answers outside the app's envelope: the raw body as JSON. */
    private fun ResultResponse.bodyJson(): JSONObject? =
        try { response?.body?.let { JSONObject(it) } } catch (e: Exception) { null }

    fun getAccessToken(code: String) {
        val url = System.getProperty("shiguang.wechat.url", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?"
        requestAccessToken(url, code, stringCallback {
            setOnResultChecked { response ->
                val jsonObj = response.bodyJson() ?: return@setOnResultChecked
                try {
                    // getString throws when a key is absent, as in a WeChat error body, and the
                    // catch then stops before the user info request. If access_token is present
                    // but openid is not, accessToken is already updated while openId keeps its old
                    // value.
                    accessToken = jsonObj.getString("access_token")
                    openId = jsonObj.getString("openid")
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    return@setOnResultChecked
                }
                // The user info request starts only after both fields are set, because
                // requestUserInfo takes them from the fields rather than from arguments.
                val url = System.getProperty("shiguang.wechat.url", "https://api.weixin.qq.com/") + "sns/userinfo?"
                requestUserInfo(url, stringCallback {
                    setOnResultChecked { response ->
                        val jsonObj = response.bodyJson()
                        try {
                            LogUtils.dTag("wfx", "微信名称: ${jsonObj?.getString("nickname")}")
                            LogUtils.dTag("wfx", "微信sex: ${jsonObj?.getString("sex")}")
                            LogUtils.dTag("wfx", "微信头像: ${jsonObj?.getString("headimgurl")}")
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    private fun getPhoneCode(phone: String) {
        val codeBean = CodeBean(phone, "mobilebind")
        // The bean is serialised with fastjson, encrypted with AesUtils, and the ciphertext is
        // wrapped in AesBean before sending.
        val content = AesUtils.aesEncrypt(JSON.toJSONString(codeBean), AesUtils.VIPARA)

        val repository = DataRepository.getInstance()
        // The result is only logged; nothing else here depends on it.
        repository.sendSms(JSON.toJSONString(AesBean(content)), "516", stringCallback {
            setOnResultChecked { response ->
                LogUtils.dTag("wfx", codeBean, response)
            }
        })
    }

    fun getClipboardText(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        return if (clip != null && clip.itemCount > 0) {
            val item = clip.getItemAt(0)
            item.text.toString()
        } else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third argument turns on the SDK's signature check for this app id.
        api = WXAPIFactory.createWXAPI(this, Config.wxAppId, true)
        try {
            // handleIntent dispatches to onReq or onResp; an exception is caught so a bad intent
            // does not crash the activity.
            api?.handleIntent(intent, this)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        dateFormat = SimpleDateFormat("ss")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest callback intent.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(baseResp: BaseResp?) {
        // A null response gives a null errCode, which falls to the else branch like any other
        // unhandled error.
        when (baseResp?.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> goToWxLogin()
            BaseResp.ErrCode.ERR_USER_CANCEL -> goToWxLogin()
            BaseResp.ErrCode.ERR_OK -> {
                // ERR_OK with any other type matches neither branch, so nothing happens and the
                // activity stays open.
                when (baseResp?.type) {
                    ConstantsAPI.COMMAND_SENDAUTH -> {
                        // The cast relies on a SENDAUTH response being a SendAuth.Resp.
                        val code = (baseResp as SendAuth.Resp).code
                        requestWxLogin(code)
                    }

                    ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> finish()
                }
            }

            else -> goToWxLogin()
        }
    }

    fun goToWxLogin() {
        val intent = Intent(this, WxLoginActivity::class.java)
        startActivity(intent)
        // finish removes this activity so back does not return to it.
        finish()
    }

    private fun goToHome() {
        val intent = Intent(this, MNHomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun requestWxLogin(code: String) {

        val deviceInfo = AppUtils.getAppInfo()
        // The app's package name is what is sent in the phoneModel slot of the login bean.
        val phoneModel = deviceInfo?.packageName!!
        val deviceFactory = DeviceUuidFactory(this)
        val deviceId = deviceFactory.uuid.toString()
        // Falls back to "0" when no parent id is stored.
        val parentId = UserStore.parentId ?: "0"
        val wxLoginInfoBean = WxLoginInfoBean(code, phoneModel, deviceId, parentId)
        val content = AesUtils.aesEncrypt(JSON.toJSONString(wxLoginInfoBean), AesUtils.VIPARA)

        val repository = DataRepository.getInstance()
        repository.weixinLogin(JSON.toJSONString(AesBean(content)), stringCallback {
            setOnResultChecked { response ->
                if (response.isSuccess) {
                    // 登录成功
                    val userInfo: UserInfo? = response.data?.let {
                        try {
                            // Parses the data string into UserInfo; a parse error gives null,
                            // which sends the user back to WxLoginActivity below.
                            GsonFactory.OooO0OO().fromJson<UserInfo>(
                                it,
                                object : TypeToken<UserInfo>() {}.type
                            )
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            null
                        }
                    }
                    if (userInfo == null) {
                        goToWxLogin()
                        return@setOnResultChecked
                    }
                    // 登录成功
                    PopTip.show("登录成功")
                    // Reporting and the async device info store start before the token and user
                    // are saved below.
                    AdEventReporter.reportRegister()
                    UserDeviceInfo.storeUserDeviceInfoAsync(this@WXEntryActivity, 1)

                    // 保存用户信息
                    UserStore.apply {
                        // The token is null when token_data is absent, and that null is what gets
                        // stored.
                        setToken(userInfo.token_data?.token)
                        setUserInfo(userInfo)
                    }
                    // Only can_lottery equal to 0 sets the blacklist; any other value, such as 1
                    // or 2, clears it.
                    if (userInfo.can_lottery == 0) {
                        PrivacyFlags.setBlackList(true)
                    } else {
                        PrivacyFlags.setBlackList(false)
                    }
                    // Home opens only after the user data and the flag are stored, so the next
                    // screen can read them.
                    goToHome()
                } else {
                    goToWxLogin()
                }

            }
        })
    }
}
