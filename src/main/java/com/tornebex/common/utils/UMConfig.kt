/*
 * Wraps the Umeng analytics and share SDKs behind one object whose isInit flag gates most calls.
 * init must run first: it sets the flag, applies logging and an optional domain, starts the SDK
 * and sets automatic page collection. The share, lifecycle and page methods do nothing, or return
 * false, until init has run; configPlatform and doOauthVerify also log an error. doOauthVerify
 * fills a ShareCallbacks from a DSL block and forwards the SDK's auth events to it. getOaid reads
 * a cached value through AdStatsStore, and getDeviceInfo packs two device values into a JSON
 * string.
 */
package com.tornebex.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.utils.umeng.UMPlatform
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.misc.AdStatsStore
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject

object UMConfig {

    /**
     * Set only by init and never cleared here; release does not reset it.
     */
    private var isInit: Boolean = false

    /**
     * Returns false before init and logs it, so a call made too early shows up in the log instead
     * of failing silently.
     */
    private fun isInitialized(): Boolean {
        if (!isInit) {
            LogUtils.eTag("UMConfig", "Config is not init，u should call init first!")
            return false
        }
        return true
    }

    /**
     * Only CIRCLE and WECHAT register anything, and both set the same Weixin keys and file
     * provider; every other platform is ignored. The default provider authority is the package
     * name plus ".utilcode.fileprovider".
     */
    fun configPlatform(
        platform: UMPlatform = UMPlatform.WECHAT,
        appId: String,
        appSecret: String,
        provider: String = CommonConfig.packageName + ".utilcode.fileprovider",
    ) {
        if (!isInitialized()) return

        when (platform) {
            UMPlatform.CIRCLE, UMPlatform.WECHAT -> {
                PlatformConfig.setWeixin(appId, appSecret)
                PlatformConfig.setWXFileProvider(provider)
            }
            else -> {}
        }
    }

    /**
     * Works without init because it only checks whether the platform's package is installed; a
     * NameNotFoundException yields false.
     */
    fun isAppInstalled(platform: UMPlatform = UMPlatform.WECHAT): Boolean {
        return try {
            AppUtils.isAppInstalled(platform.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns false before init without logging.
     */
    fun isAuthorized(activity: Activity, platform: UMPlatform = UMPlatform.WECHAT): Boolean {
        if (!isInit) return false
        return UMShareAPI.get(activity).isAuthorize(activity, platform.thirdParty)
    }

    fun doOauthVerify(
        activity: Activity,
        platform: UMPlatform = UMPlatform.WECHAT,
        isAuthByEveryTime: Boolean = false,
        onAuthCallback: ShareCallbacks.() -> Unit = {},
    ) {
        if (!isInitialized()) return

        // The caller's block fills in the handlers before any SDK event can arrive.
        val umCallback = ShareCallbacks()
        umCallback.onAuthCallback()
        // dropped after the first finishing event so it is notified only once
        var umCallbackN: ShareCallbacks? = umCallback

        // Deleting the stored authorization forces the user to authorize again. The sleep blocks
        // the calling thread for 200 ms before user info is requested with auth required.
        if (isAuthByEveryTime) {
            UMShareAPI.get(activity).deleteOauth(activity, platform.thirdParty, null)
            Thread.sleep(200)
            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(activity).setShareConfig(config)
        }

        // onStart passes through without clearing the reference, so it can fire before the
        // finishing event. After the first complete, error or cancel, any later event reaches no
        // handler.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform.thirdParty, object : UMAuthListener {

            override fun onStart(shareMedia: SHARE_MEDIA?) {
                umCallbackN?.onStart?.invoke(shareMedia)
            }

            override fun onComplete(shareMedia: SHARE_MEDIA?, i: Int, map: Map<String, String>?) {
                umCallbackN?.onComplete?.invoke(shareMedia, i, map)
                umCallbackN = null
            }

            override fun onError(shareMedia: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
                umCallbackN?.onError?.invoke(shareMedia, i, throwable)
                umCallbackN = null
            }

            override fun onCancel(shareMedia: SHARE_MEDIA?, i: Int) {
                umCallbackN?.onCancel?.invoke(shareMedia, i)
                umCallbackN = null
            }
        })
    }

    /**
     * Uses the application from Utils.getApp rather than a passed context, registers as a phone
     * device, and passes pushSecret on even when it is null.
     */
    fun init(
        appKey: String,
        channel: String,
        pushSecret: String? = null,
        logEnabled: Boolean = false,
    ) {
        isInit = true
        UMConfigure.setLogEnabled(logEnabled)
        // The log server is the SDK's own unless the setting names another.
        System.getProperty("shiguang.umeng.url")?.let { UMConfigure.setDomain(it) }
        UMConfigure.init(
            Utils.getApp(),
            appKey,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            pushSecret
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    /**
     * This and the next two methods forward host lifecycle calls to UMShareAPI; each does nothing
     * before init.
     */
    fun release(context: Context) {
        if (!isInit) return
        UMShareAPI.get(context).release()
    }

    fun onSaveInstanceState(context: Context, outState: Bundle) {
        if (!isInit) return
        UMShareAPI.get(context).onSaveInstanceState(outState)
    }

    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        if (!isInit) return
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A non-blank cached value is handed back at once. Otherwise block runs later from the SDK
     * callback, after the result is stored with null mapped to "". If the call throws, block gets
     * "". A blank cache sends a new SDK request on every call.
     */
    fun getOaid(block: (String) -> Unit) {
        if (AdStatsStore.getUmOaid().isNotBlank()) {
            block(AdStatsStore.getUmOaid())
            return
        }
        try {
            UMConfigure.getOaid(Utils.getApp()) {
                AdStatsStore.setUmOaid(it ?: "")
                block(it ?: "")
            }
        } catch (e: Throwable) {
            block("")
        }
    }

    /**
     * Each value stays null if its lookup fails. If the device id is read but the MAC lookup
     * throws, the id is kept and mac stays null. Because JSONObject.put with a null value removes
     * the key, the result is then {"device_id":"..."} with no mac key.
     */
    fun getDeviceInfo(): String {
        val deviceInfo = arrayOfNulls<String>(2)
        try {
            deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(Utils.getApp())
            deviceInfo[1] = DeviceConfig.getMac(Utils.getApp())
        } catch (e: Exception) {
            // ignore
        }
        val json = JSONObject()
        json.put("device_id", deviceInfo[0])
        json.put("mac", deviceInfo[1])
        return json.toString()
    }

    /**
     * Pair this with onPageEnd using the same tag; both do nothing before init.
     */
    fun onPageStart(fragmentTag: String) {
        if (!isInit) return
        MobclickAgent.onPageStart(fragmentTag)
    }

    fun onPageEnd(fragmentTag: String) {
        if (!isInit) return
        MobclickAgent.onPageEnd(fragmentTag)
    }

    /**
     * Holds the four auth handlers: doOauthVerify's listener reads the internal fields, and the
     * public functions set them from the caller's block. Any handler left unset is skipped.
     */
    class ShareCallbacks {

        internal var onStart: ((SHARE_MEDIA?) -> Unit)? = null
            get

        fun onStart(onStart: (SHARE_MEDIA?) -> Unit) {
            this.onStart = onStart
        }

        internal var onComplete: ((SHARE_MEDIA?, Int, Map<String, String>?) -> Unit)? = null
            get

        fun onComplete(onComplete: (SHARE_MEDIA?, Int, Map<String, String>?) -> Unit) {
            this.onComplete = onComplete
        }

        internal var onError: ((SHARE_MEDIA?, Int, Throwable?) -> Unit)? = null
            get

        fun onError(onError: (SHARE_MEDIA?, Int, Throwable?) -> Unit) {
            this.onError = onError
        }

        internal var onCancel: ((SHARE_MEDIA?, Int) -> Unit)? = null
            get

        fun onCancel(onCancel: (SHARE_MEDIA?, Int) -> Unit) {
            this.onCancel = onCancel
        }
    }

}
