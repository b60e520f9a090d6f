package com.bytedance.sdk.commonsdk.biz.proguard.adconfig

/**
 * 广告下载配置：下载安装类广告的下载方式和通知栏显示
 */
class AdConfigBuilder {
    var autoInstall = false
        private set
    var timeoutSeconds = 0
        private set
    var wifiOnly = false
        private set
    var notificationIcon = 0
        private set
    var notificationId = 0
        private set
    var deepLinkEnabled = false
        private set
    var debug = false
        private set

    fun setAutoInstall(value: Boolean) = apply { autoInstall = value }

    fun setTimeoutSeconds(value: Int) = apply { timeoutSeconds = value }

    fun setWifiOnly(value: Boolean) = apply { wifiOnly = value }

    fun setNotificationIcon(value: Int) = apply { notificationIcon = value }

    fun setNotificationId(value: Int) = apply { notificationId = value }

    fun setDeepLinkEnabled(value: Boolean) = apply { deepLinkEnabled = value }

    fun setDebug(value: Boolean) = apply { debug = value }
}
