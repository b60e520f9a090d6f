package com.bytedance.sdk.commonsdk.biz.proguard.adinit

import android.app.Application
import com.bytedance.sdk.commonsdk.biz.proguard.adconfig.AdConfigBuilder

/**
 * 广告下载初始化：保存下载配置，供下载安装类广告读取
 */
object AdInitializer {
    var application: Application? = null
        private set
    var config: AdConfigBuilder? = null
        private set

    fun init(application: Application, config: AdConfigBuilder) {
        this.application = application
        this.config = config
    }
}
