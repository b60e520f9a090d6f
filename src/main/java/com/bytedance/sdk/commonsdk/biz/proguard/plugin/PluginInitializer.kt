/*
 * Passes the host Application to Zeus.init so the plugin framework can start.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.plugin

import android.app.Application
import com.bytedance.pangle.Zeus

/**
 * 插件初始化：把宿主交给广告 SDK 的插件框架
 */
object PluginInitializer {
    fun init(application: Application) {
        Zeus.init(application)
    }
}
