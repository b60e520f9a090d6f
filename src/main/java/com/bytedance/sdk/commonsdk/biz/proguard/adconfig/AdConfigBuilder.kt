/*
 * Collects download and notification settings for download-type ads. Each setter stores one value
 * and returns the same builder through apply, so calls chain, and any setting not called keeps its
 * default of false or 0.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.adconfig

/**
 * 广告下载配置：下载安装类广告的下载方式和通知栏显示
 */
class AdConfigBuilder {
    private var autoInstall = false
    /**
     * Stored as given, with no range check.
     */
    private var timeoutSeconds = 0
    private var wifiOnly = false
    private var notificationIcon = 0
    private var notificationId = 0
    private var deepLinkEnabled = false
    private var debug = false

    fun setAutoInstall(value: Boolean) = apply { autoInstall = value }

    fun setTimeoutSeconds(value: Int) = apply { timeoutSeconds = value }

    fun setWifiOnly(value: Boolean) = apply { wifiOnly = value }

    fun setNotificationIcon(value: Int) = apply { notificationIcon = value }

    fun setNotificationId(value: Int) = apply { notificationId = value }

    fun setDeepLinkEnabled(value: Boolean) = apply { deepLinkEnabled = value }

    fun setDebug(value: Boolean) = apply { debug = value }
}
