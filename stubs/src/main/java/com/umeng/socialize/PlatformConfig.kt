// Stand-in for Umeng share (not served): the platforms' app keys.
package com.umeng.socialize

object PlatformConfig {
    @JvmStatic
    var weixinAppId: String? = null
        private set
    @JvmStatic
    var weixinSecret: String? = null
        private set
    @JvmStatic
    var wxFileProvider: String? = null
        private set

    @JvmStatic
    fun setWeixin(appId: String, appSecret: String) {
        weixinAppId = appId
        weixinSecret = appSecret
    }

    @JvmStatic
    fun setWXFileProvider(authority: String) {
        wxFileProvider = authority
    }
}
