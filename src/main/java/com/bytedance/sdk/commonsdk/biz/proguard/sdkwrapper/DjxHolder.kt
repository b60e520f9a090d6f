/*
 * Bridges the short-drama SDK. initSdk builds a config whose router hook hands every route
 * callback to registerRouter, installs a privacy controller, then calls init and start in that
 * order and reports only the success flag to the caller. The two widget builders configure the
 * draw feed and the drama home page with the common unlock-ad mode and DEFAULT_UNLOCK_EPISODE
 * episodes per unlock, passing most of the caller's listeners to the SDK inside wrapper classes.
 * routerCallback is the only mutable state, and each route request replaces it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams

/**
 * 短剧 SDK（DJXSdk）桥接层，所有 DJXSdk 调用都通过这里走。
 */
object DjxHolder {

    /** 默认免费集数。 */
    const val DEFAULT_FREE_EPISODES: Int = 3
    /** 默认每次解锁集数。 */
    const val DEFAULT_UNLOCK_EPISODE: Int = 3

    /** 最近一次收到的路由回调。 */
    var routerCallback: IDJXService.IDJXCallback<Boolean>? = null

    /**
     * SDK 路由回调：记录日志并保存回调。
     */
    fun registerRouter(callback: IDJXService.IDJXCallback<Boolean>) {
        // Runs each time the SDK invokes the router hook set up in initSdk.
        LogUtils.dTag("xyz", "短剧路由")
        // Overwrites any earlier callback, so only the most recent route request can be answered
        // through this field, and nothing here clears it.
        routerCallback = callback
    }

    /** 初始化短剧 SDK。 */
    fun init(application: Application, onResult: ((Boolean) -> Unit)?) {
        // Only delegates, so init and initSdk behave the same.
        initSdk(application, onResult)
    }

    /**
     * 初始化并启动短剧 SDK，启动结果通过 [onResult] 回调。
     */
    fun initSdk(application: Application, onResult: ((Boolean) -> Unit)?) {
        // The router lambda is called later by the SDK, not during the build, and forwards
        // straight into registerRouter.
        val config = DJXSdkConfig.Builder()
            .router { callback -> registerRouter(callback) }
            .build().apply {
                // The controller is attached to the built config inside apply, so it is in place
                // before DJXSdk.init receives the config.
                this.setPrivacyController(DjxPrivacyController())
            }
        // DpHolder passes the same settings file name to its own SDK.
        DJXSdk.init(application, "SDK_Setting_5693872.json", config)
        // Start is requested right after init, and message and error are dropped. With a null
        // onResult the outcome is lost entirely.
        DJXSdk.start { success, message, error ->
            onResult?.invoke(success)
        }
    }

    /**
     * Always reports teenager mode as off, unlike DpHolder, whose controller reads a mutable flag.
     */
    class DjxPrivacyController : IDJXPrivacyController() {
        override fun isTeenagerMode(): Boolean = false
    }

    /** 创建短剧 Draw 流 widget。 */
    fun createDrawWidget(
        dramaListener: IDJXDramaListener?,
        drawListener: IDJXDrawListener?,
        adListener: IDJXAdListener?
    ): IDJXWidget = DJXSdk.factory().createDraw(
        DJXWidgetDrawParams.obtain()
            .adOffset(0)
            .drawContentType(1)
            .drawChannelType(1)
            .hideClose(true, null)
            .hideChannelName(true)
            .detailConfig(
                DJXDramaDetailConfig.obtain(
                    DJXDramaUnlockAdMode.MODE_COMMON,
                    DEFAULT_UNLOCK_EPISODE,
                    DramaUnlockListenerWrapper(DEFAULT_UNLOCK_EPISODE, null)
                ).listener(DramaListenerWrapper(dramaListener))
                .adListener(adListener)
            )
            .listener(DrawListenerWrapper(drawListener))
            .adListener(AdListenerWrapper(adListener)) // 混排流内广告监听
    )

    /** 创建短剧首页 widget。 */
    fun createDramaHomeWidget(dramaListener: IDJXDramaHomeListener?): IDJXWidget =
        DJXSdk.factory().createDramaHome(
            DJXWidgetDramaHomeParams.obtain(
                DJXDramaDetailConfig.obtain(
                    DJXDramaUnlockAdMode.MODE_COMMON,
                    DEFAULT_UNLOCK_EPISODE,
                    DramaUnlockListenerWrapper(DEFAULT_UNLOCK_EPISODE, null)
                )
            ).showBackBtn(false)
                .listener(DramaHomeListenerWrapper(dramaListener))
        )
}
