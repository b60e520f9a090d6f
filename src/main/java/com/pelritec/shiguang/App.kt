package com.pelritec.shiguang

import com.bytedance.sdk.commonsdk.biz.proguard.init.SdkInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle.ActivityLifecycleTracker
import com.pelritec.shiguang.config.Configurator
import com.tornebex.common.app.CommonApp

/**
 * The app's Application: the common set-up, then the configuration its readers (Config) read. The
 * keys no build setting gives start empty; the WeChat ones are filled in from the server's game
 * settings at launch and the AppLog id when AppLog starts.
 */
class App : CommonApp() {

    override fun onCreate() {
        super.onCreate()
        Configurator.configurator
            .setChannel("")
            .setUmAppKey("")
            .setAliAppKey("")
            .setRangersAppId("")
            .setWxAppId("")
            .setWxSecret("")
            .markReady()
        // Umeng's pre-init collects nothing; the launch page starts it once the privacy dialog is agreed.
        SdkInitializer.preInitUmeng(this)
        SdkInitializer.registerCancelAdaptActivities()
        // Page-view events (screen, previous screen, stay) for AppLog.
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }
}
