/*
 * Bridges the content SDK. init wraps initSdk so that setup exceptions are printed instead of
 * thrown, while initSdk reads a font preference, builds the config from private flags, installs a
 * privacy controller, and then calls init and start. The asynchronous start result is stored in
 * started and also posted as an SdkInitStatusEvent for other components. Each create, load,
 * detail, push and upload method fetches the factory through getFactory on every call and forwards
 * its arguments unchanged, so none of them checks started first. teenagerMode is read each time
 * the controller is asked, rather than being copied into the config.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import com.bytedance.sdk.commonsdk.biz.proguard.event3.SdkInitStatusEvent
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.EventBus
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetBannerParams
import com.bytedance.sdk.dp.DPWidgetBubbleParams
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.DPWidgetGridParams
import com.bytedance.sdk.dp.DPWidgetInnerPushParams
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.DPWidgetTextChainParams
import com.bytedance.sdk.dp.DPWidgetVideoCardParams
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.bytedance.sdk.dp.IDPPrivacyController
import org.json.JSONObject

/**
 * 穿山甲内容 SDK（DPSdk）桥接层，所有 DPSdk 调用都通过这里走。
 */
object DpHolder {

    /**
     * Tag for the start-result log line.
     */
    const val TAG = "DPHolder"

    /** SDK 启动结果。 */
    var started: Boolean = false

    /** 青少年模式开关，由 [DpPrivacyController] 读取。 */
    var teenagerMode = false
    /**
     * Nothing in this object reassigns these three private values, so every initSdk call passes
     * false, false and 0 to the builder.
     */
    private var disableAbTest = false   // 是否关闭 AB 实验
    private var newUser = false
    private var aliveSeconds = 0

    // region 启动

    /** 初始化并启动 SDK，异常只打印不抛出。 */
    fun init(application: Application) {
        // Catches only what initSdk throws synchronously. A start failure arrives later through
        // the start callback and does not pass through this block.
        try {
            initSdk(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initSdk(application: Application) {
        // Mode 0 is Context.MODE_PRIVATE. If the preferences are null or the key is missing, the
        // elvis fallback yields false.
        val sharedPreferences: SharedPreferences? = application.getSharedPreferences("sp_dpsdk", 0)
        // 是否使用特大字号
        val xlFont = sharedPreferences?.getBoolean("sp_key_xl_font", false) ?: false
        // Example: when sp_key_xl_font holds true the config gets FONT_XL, and otherwise it gets
        // FONT_NORMAL. The luck feature is switched off explicitly.
        val config = DPSdkConfig.Builder()
            .debug(true)
            .disableABTest(disableAbTest)
            .newUser(newUser)
            .aliveSeconds(aliveSeconds)
            .fontStyle(
                if (xlFont) DPSdkConfig.ArticleDetailListTextStyle.FONT_XL
                else DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL
            )
            .luckConfig(DPSdkConfig.LuckConfig().application(application).enableLuck(false))
            .build()
        // Set on the built config before it is handed to DPSdk.init, so the SDK can query the
        // controller from its first call.
        config.setPrivacyController(DpPrivacyController())
        // Uses the same settings file name as DjxHolder.
        DPSdk.init(application, "SDK_Setting_5693872.json", config)
        // started keeps its previous value until this callback runs, and is then overwritten with
        // the result. A false result therefore resets it even after an earlier success.
        DPSdk.start { success, message ->
            started = success
            // The SDK message is only logged and is not forwarded to subscribers.
            Log.e(TAG, "start result=$success, msg=$message")
            // started is assigned before the post, so the field and the event carry the same
            // result.
            EventBus.getInstance().post(SdkInitStatusEvent(success))
        }
    }

    fun stop() {
    }
    // endregion

    fun getFactory(): IDPWidgetFactory = DPSdk.factory()

    /** 向 SDK 提供青少年模式开关。 */
    class DpPrivacyController : IDPPrivacyController() {
        // Reads the field on each call, so a later change to teenagerMode is reported the next
        // time the SDK asks.
        override fun isTeenagerMode(): Boolean = DpHolder.teenagerMode
    }

    // region 创建 widget

    /** 创建双列信息流 widget。 */
    fun createDoubleFeed2(params: DPWidgetGridParams?): IDPWidget {
        // A new factory lookup happens on each call, and the nullable params are passed through
        // without checks.
        return getFactory().createDoubleFeed(params)
    }

    /** 创建 Draw 流 widget。 */
    fun createDraw2(params: DPWidgetDrawParams?): IDPWidget {
        return getFactory().createDraw(params)
    }

    /** 创建宫格 widget。 */
    fun createGrid2(params: DPWidgetGridParams?): IDPWidget {
        return getFactory().createGrid(params)
    }

    /** 创建新闻多频道 widget。 */
    fun createNewsTabs2(params: DPWidgetNewsParams?): IDPWidget {
        // The multi-channel variant; createNewsOneTab2 takes the same params type for a single
        // channel.
        return getFactory().createNewsTabs(params)
    }

    /** 创建新闻单频道 widget。 */
    fun createNewsOneTab2(params: DPWidgetNewsParams?): IDPWidget {
        return getFactory().createNewsOneTab(params)
    }
    // endregion

    // region 加载内容

    /** 加载原生新闻数据。 */
    fun loadNativeNews2(params: DPWidgetNewsParams?, listener: IDPNativeData.DPNativeDataListener?) {
        // Results arrive asynchronously through the listener supplied by the SDK, not as a return
        // value.
        getFactory().loadNativeNews(params, listener)
    }

    /** 加载应用内推送。 */
    fun loadInnerPush2(params: DPWidgetInnerPushParams?, callback: IDPWidgetFactory.Callback?) {
        // This and the other load methods below return nothing and report through the given
        // callback.
        getFactory().loadInnerPush(params, callback)
    }

    /** 加载 Banner。 */
    fun loadBanner2(params: DPWidgetBannerParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadBanner(params, callback)
    }

    /** 加载悬浮气泡。 */
    fun loadBubble2(params: DPWidgetBubbleParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadBubble(params, callback)
    }

    /** 加载自定义视频卡片。 */
    fun loadCustomVideoCard2(params: DPWidgetVideoCardParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadCustomVideoCard(params, callback)
    }

    /** 加载新闻场景的单个视频卡片。 */
    fun loadVideoSingleCard4News2(params: DPWidgetVideoSingleCardParams?, callback: IDPWidgetFactory.Callback?) {
        // Differs from loadVideoSingleCard2 only in the factory method it calls.
        getFactory().loadVideoSingleCard4News(params, callback)
    }

    /** 加载小视频卡片。 */
    fun loadSmallVideoCard2(params: DPWidgetVideoCardParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadSmallVideoCard(params, callback)
    }

    /** 加载视频卡片。 */
    fun loadVideoCard2(params: DPWidgetVideoCardParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadVideoCard(params, callback)
    }

    /** 加载单个视频卡片。 */
    fun loadVideoSingleCard2(params: DPWidgetVideoSingleCardParams?, callback: IDPWidgetFactory.Callback?) {
        // Shares the single-card params type with loadVideoSingleCard4News2.
        getFactory().loadVideoSingleCard(params, callback)
    }

    /** 加载文字链。 */
    fun loadTextChain2(params: DPWidgetTextChainParams?, callback: IDPWidgetFactory.Callback?) {
        getFactory().loadTextChain(params, callback)
    }
    // endregion

    // region 新闻详情 / 推送

    /** 直接进入新闻详情页。 */
    fun enterNewsDetail2(params: DPWidgetNewsParams?, groupId: Long, data: String?) {
        // groupId and data go to the factory exactly as received.
        getFactory().enterNewsDetail(params, groupId, data)
    }

    /** 推送新闻。 */
    fun pushNews2(params: DPWidgetNewsParams?) {
        // Takes only the params, so the content to push is left to the SDK to choose.
        getFactory().pushNews(params)
    }
    // endregion

    // region 日志上报

    /** 上报自定义日志。 */
    fun uploadLog2(category: String?, event: String?, json: JSONObject?) {
        // category, event and json are forwarded unchanged, including nulls.
        getFactory().uploadLog(category, event, json)
    }
    // endregion
}
