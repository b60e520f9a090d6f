/*
 * Holds the string key names used to look up configuration values: app keys, push credentials, the
 * channel and a ready flag. The values themselves are not stored here.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config2

/**
 * 功能描述:配置Key定义
 */
object ConfigKeys {
    const val aliAppKey = "ALI_APP_KEY"
    const val wxAppId = "WX_APP_ID"
    const val wxSecret = "Wx_Secret"
    const val umAppKey = "UM_APP_KEY"
    const val umPushSecret = "UM_PUSH_SECRET"
    const val pushMiId = "PUSH_MI_ID"
    const val pushMiKey = "PUSH_MI_KEY"
    const val rangersAppId = "RANGERS_APP_ID"
    const val channel = "CHANNEL"
    const val configReady = "CONFIG_READY"
}
