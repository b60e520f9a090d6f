/*
 * Keeps the application and the download configuration in a process-wide object. Both stay null
 * until init is called, and a later init replaces them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.adinit

import android.app.Application
import com.bytedance.sdk.commonsdk.biz.proguard.adconfig.AdConfigBuilder

/**
 * 广告下载初始化：保存下载配置，供下载安装类广告读取
 */
object AdInitializer {
    private var application: Application? = null
    private var config: AdConfigBuilder? = null

    fun init(application: Application, config: AdConfigBuilder) {
        this.application = application
        this.config = config
    }
}
