/*
 * Wraps WeChat Open SDK sign-in. register creates and registers the IWXAPI, and login must come
 * after it because api is lateinit. login sends a SendAuth request for the snsapi_userinfo scope,
 * or shows a tip when WeChat is not installed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.wechat

import android.content.Context
import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatAuthHelper {

    lateinit var api: IWXAPI

    /** 创建微信 API 并注册应用 */
    fun register(context: Context) {
        api = WXAPIFactory.createWXAPI(context, "AppID", false)
        api.registerApp("AppID")
    }

    /** 触发微信登录 */
    fun login() {
        if (!api.isWXAppInstalled) {
            PopTip.show("您还未安装微信客户端！")
            return
        }
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wechat_sdk_demo_test"
        }
        api.sendReq(req)
    }
}
