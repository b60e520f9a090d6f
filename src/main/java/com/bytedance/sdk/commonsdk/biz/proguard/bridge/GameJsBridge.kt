/*
 * Takes calls from page JavaScript, which arrive off the main thread, and posts each one to the
 * main looper. Each posted task forwards the request to one host screen. The fullGame flag set at
 * construction picks the host: fullGameActivity when true, gameFragment otherwise. A null host
 * makes the posted task do nothing. Only callAndroid(String) reads input, and it parses that input
 * before posting. vibrate is handled in this class and reaches neither host.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import com.blankj.utilcode.util.VibrateUtils
import com.pelritec.shiguang.ui.activity.FullGameActivity
import com.pelritec.shiguang.ui.fragment.GameFragment
import com.just.agentweb.AgentWeb

import org.json.JSONException
import org.json.JSONObject

/**
 * H5 与原生交互桥接。
 *
 * 该类将 WebView（H5）中通过 `JavascriptInterface` 暴露的方法请求，
 * 在主线程转发到宿主对应的 Fragment 或 Activity 执行。
 */
class GameJsBridge(
    val context: Context,
    val agentWeb: AgentWeb,
    val gameFragment: GameFragment?,
    val fullGameActivity: FullGameActivity?,
    /**
     * 标识当前处于全屏 `FullGameActivity` 场景。
     *
     * 说明：
     * - 使用显式布尔标记控制路由分发；
     * - 在 Activity 中应传入 true，在 Fragment 中传入 false。
     */
    val fullGame: Boolean
) {
    /**
     * Every bridge method uses this handler, so host UI calls run on the main thread instead of
     * the JavaScript interface thread. Posted tasks run in the order they were posted.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 显示指定名称的广告 */
    @JavascriptInterface
    fun callAndroid(jsonBean: String) {
        // Malformed JSON or a missing adName is ignored here, on the bridge thread, and nothing is
        // posted.
        val adName = try {
            // For input such as {"adName":"banner"}, adName becomes banner. JSONObject throws
            // JSONException on malformed text, and getString throws it when adName is absent or
            // null.
            val json = JSONObject(jsonBean)
            json.getString("adName")
        } catch (e: JSONException) {
            return
        }
        // adName is read before the hop to the main thread and captured by the lambda. Only the
        // choice of host happens when the task runs.
        mainHandler.post {
            if (fullGame) {
                fullGameActivity?.showAd(adName)
            } else {
                gameFragment?.showAd(adName)
            }
        }
    }

    /** 隐藏 Banner 广告 */
    @JavascriptInterface
    fun closeBannerAd() {
        mainHandler.post {
            if (fullGame) {
                fullGameActivity?.setBannerVisible(false)
            } else {
                gameFragment?.setBannerVisible(false)
            }
        }
    }

    /** 销毁游戏用户 */
    @JavascriptInterface
    fun destoryUser() {
        mainHandler.post {
            if (fullGame) {
                fullGameActivity?.destroyUser()
            } else {
                gameFragment?.destroyUser()
            }
        }
    }

    /** 退出登录 */
    @JavascriptInterface
    fun exitLogin() {
        mainHandler.post {
            if (fullGame) {
                fullGameActivity?.exitLogin()
            } else {
                gameFragment?.exitLogin()
            }
        }
    }

    /** 模拟登录 */
    @JavascriptInterface
    fun fakeLogin() {
        mainHandler.post {
            if (fullGame) {
                fullGameActivity?.fakeLogin()
            } else {
                gameFragment?.fakeLogin()
            }
        }
    }

    /** 打开游戏中心 */
    @JavascriptInterface
    fun gameCenter() {
        mainHandler.post {
            if (fullGame) {
                fullGameActivity?.openGameCenter()
            } else {
                gameFragment?.openGameCenter()
            }
        }
    }

    /** 显示 Banner 广告 */
    @JavascriptInterface
    fun showBannerAd() {
        mainHandler.post {
            if (fullGame) {
                fullGameActivity?.setBannerVisible(true)
            } else {
                gameFragment?.setBannerVisible(true)
            }
        }
    }

    /** 由 H5 触发，时长 300 毫秒 */
    @JavascriptInterface
    fun vibrate() {
        // Vibration is posted like the other calls, but it goes through pauseBriefly and reaches
        // neither host.
        mainHandler.post {
            pauseBriefly()
        }
    }

    /**
     * 清空广告显示（UI 线程执行）
     */
    @JavascriptInterface
    fun callAndroid() {
        // Uses the same routing as callAndroid(String) but passes a fixed name, so there is no
        // parsing step and no input to reject.
        mainHandler.post {
            if (fullGame) {
                fullGameActivity?.showAd("")
            } else {
                gameFragment?.showAd("")
            }
        }
    }

    private fun pauseBriefly() {
        VibrateUtils.vibrate(300)
    }
}
