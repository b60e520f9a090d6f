/*
 * Starts a WeChat authorization. It creates the API with Config.wxAppId and stops with a tip when
 * WeChat isn't installed; otherwise it registers the app and sends a SendAuth request for the
 * snsapi_userinfo scope.
 */
package com.pelritec.shiguang.utils

import android.view.View
import com.kongzue.dialogx.dialogs.PopTip
import com.pelritec.shiguang.config.Config
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信登录：向微信发送授权请求，结果由 wxapi.WXEntryActivity 处理
 */
object LoginWxClick : (View) -> Unit {
    override fun invoke(it: View) {
        val api = WXAPIFactory.createWXAPI(it.context, Config.wxAppId, false)
        if (!api.isWXAppInstalled) {
            PopTip.show("您还未安装微信客户端~")
            return
        }
        // Registration with the same app id comes before sendReq.
        api.registerApp(Config.wxAppId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        api.sendReq(req)
    }
}
