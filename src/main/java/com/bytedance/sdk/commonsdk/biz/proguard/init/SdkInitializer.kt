package com.bytedance.sdk.commonsdk.biz.proguard.init

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Build

import com.anythink.core.api.ATSDK
import com.blankj.utilcode.util.LogUtils
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.sdk.commonsdk.biz.proguard.adconfig.AdConfigBuilder
import com.bytedance.sdk.commonsdk.biz.proguard.adinit.AdInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.applog.RoutingCallback
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.TTAdManagerHolder
import com.bytedance.sdk.commonsdk.biz.proguard.plugin.PluginInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.pelritec.shiguang.R
import com.pelritec.shiguang.config.Config
import com.pelritec.shiguang.config.Configurator
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.util.TextInfo
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.umeng.commonsdk.UMConfigure

import me.jessyan.autosize.AutoSizeConfig

import net.security.device.api.SecurityDevice

/**
 * SDK统一初始化器
 * 负责管理应用中第三方SDK的初始化
 */
object SdkInitializer {

    /** AppLog 日志辅助函数 */
    private fun logAppLogError(message: String?, throwable: Throwable?) {
        // Tagged so errors that AppLog hands to setLogger below can be filtered apart from other
        // logs.
        LogUtils.eTag("rangers_appLog", message, throwable)
    }

    /** 初始化 AppLog */
    fun initAppLog(context: Context) {
        val appId = "YOUR_APPLOG_APP_ID"
        val channel = "巨量引擎"
        val config = InitConfig(appId, channel).apply {
            setUriConfig(0)
            // This is a static AppLog call, not a config field. It still runs before AppLog.init,
            // because the apply block finishes first.
            AppLog.setEncryptAndCompress(true)
            setLogEnable(true)
            enableDeferredALink()
            setAutoStart(true)
            // 设置自动采集
            setAutoTrackEnabled(false)
        }
        // Header info and the ALink listener are set only after init.
        AppLog.init(context, config)
        // 标记 attribution 来源
        AppLog.setHeaderInfo("csj_attribution", 1)
        // 设置 ALink 监听器
        AppLog.setALinkListener(object : RoutingCallback {
            // Both callbacks are empty, so ALink routing failures and errors are neither logged
            // nor retried.
            override fun onRoutingFailed(map: Map<String, String>?, e: Exception?) {
            }

            override fun onRoutingError(map: Map<String, String>?, e: Exception?) {
            }
        })
    }

    /** 初始化 SecurityDevice */
    fun initSecurityDevice(context: Context) {
        val clientKey = "YOUR_SECURITY_DEVICE_APP_KEY"
        // No extra options are passed, and the result code goes to onSecurityResult, which takes
        // no action.
        SecurityDevice.getInstance().initWithOptions(context, clientKey, null) { errorCode ->
            onSecurityResult(errorCode)
        }
    }

    /** SecurityDevice 初始化结果回调 */
    private fun onSecurityResult(errorCode: Int) {
    }

    /** 初始化 AppLog 并设置用户信息 */
    fun initAppLogWithUser(context: Context) {
        val rangersAppId = GroMoreAdConfig.apiKey
        // With no key, neither the Configurator nor AppLog is set up, and the caller gets no
        // signal.
        if (rangersAppId.isNullOrEmpty()) {
            return
        }

        // The "app_id" fallback is never used, because a null or empty key has already returned.
        // This must run before InitConfig below reads Config.rangersAppId.
        Configurator.getConfigurator().setRangersAppId(GroMoreAdConfig.apiKey ?: "app_id").markReady()

        // 初始化 AppLog
        val rangersConfig = InitConfig(
            Config.rangersAppId, Config.channel
        ).apply {
            setUriConfig(0)
            setImeiEnable(false)
            setAutoTrackEnabled(true)
            setLogEnable(false)
            setLogger { msg, throwable ->
                logAppLogError(msg, throwable)
            }
            setEnablePlay(true)
            setAutoStart(true)
            // Static AppLog calls inside apply run before AppLog.init, so the encryption flag and
            // any stored user ID are set first.
            AppLog.setEncryptAndCompress(true)
            // 如果之前已经存在登录用户信息，就在这里进行设置
            UserStore.getUserInfo()?.let { userInfo ->
                userInfo.username?.let {
                    // Set only when a stored user has a non-null username. Otherwise no unique ID
                    // is set here.
                    AppLog.setUserUniqueID(it) // 用户唯一 ID
                }
            }
        }

        AppLog.init(context, rangersConfig)
    }

    /** 初始化插件 */
    fun initPlugin(application: Application) {
        PluginInitializer.init(application)  // 初始化插件
    }

    /** 注册不需要适配的Activity */
    fun registerCancelAdaptActivities() {
        // 注册不需要适配的Activity
        AutoSizeConfig.getInstance().externalAdaptManager
            .addCancelAdaptOfActivity(Stub_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity::class.java)
            .addCancelAdaptOfActivity(AppPrivacyPolicyActivity::class.java)
            .addCancelAdaptOfActivity(AppDetailInfoActivity::class.java)
            .addCancelAdaptOfActivity(TTDelegateActivity::class.java)
            .addCancelAdaptOfActivity(JumpKllkActivity::class.java)
            .addCancelAdaptOfActivity(DownloadTaskDeleteActivity::class.java)
            .addCancelAdaptOfActivity(JumpUnknownSourceActivity::class.java)
    }

    fun initDialogX(context: Context) {
        DialogX.init(context)
        // Context.getColor(int) exists only from API 23, so older devices get a fixed color
        // instead of R.color.color_main.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            DialogX.buttonTextInfo = TextInfo().setFontColor(context.getColor(R.color.color_main))
        }else{
            DialogX.buttonTextInfo = TextInfo().setFontColor(Color.parseColor("#046CF5"))
        }
    }

    /** 广告开启时初始化广告 SDK */
    fun initDownloadLib(application: Application) {
        // When ads are disabled the ad SDK is never initialized, so later ad calls must not assume
        // it is ready.
        if (GroMoreAdConfig.isAdEnabled)
            TTAdManagerHolder.initAdSdk(application)
    }

    /** 初始化 TopOn 广告 */
    fun initTopOnAds(application: Application) {
        // The same apiKey that gates AppLog setup is passed as the second key here. start is
        // called last, after the debug flag and the integration check.
        ATSDK.init(
            application, GroMoreAdConfig.appId, GroMoreAdConfig.apiKey
        )
        ATSDK.setNetworkLogDebug(false)
        ATSDK.integrationChecking(application)
        ATSDK.start()

    }

    /** 初始化广告配置 */
    fun initAdConfig(application: Application) {
        AdInitializer.init(
            application, AdConfigBuilder()
                .setAutoInstall(false)
                .setTimeoutSeconds(10)
                .setWifiOnly(true)
                .setNotificationIcon(R.mipmap.icon_download)
                .setNotificationId(
                    303
                )
                .setDeepLinkEnabled(true)
                .setDebug(
                    false
                )
        )
    }

    /** 初始化友盟 SDK */
    fun initUmeng(context: Context) {
        UMConfigure.init(context, Config.umAppKey, Config.channel, 1, "")
    }

    /** 友盟预初始化 */
    fun preInitUmeng(context: Context) {
        // Uses the same key and channel as initUmeng, so both must read the same Config values.
        UMConfigure.preInit(context, Config.umAppKey, Config.channel)
    }
}
