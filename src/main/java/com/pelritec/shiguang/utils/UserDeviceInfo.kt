/*
 * Sends two reports whose answers are never used: one describing the device and one describing the
 * installed app, both tagged with the stored device id and the current network kind. Each report
 * builds a map, turns it into JSON, AES-encrypts it, wraps it in an AesBean and posts it through
 * DataRepository with a shared callback that does nothing. A null context falls back to the
 * application from Utils.getApp().
 */
package com.pelritec.shiguang.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.utils.repository.DataRepository
import com.tiamosu.fly.http.callback.StringCallback
import com.tiamosu.fly.http.model.Response

/**
 * Reports the user's device (after a login: type 1 password login, 2 register) and the app's
 * information (after a draw) to the server, encrypted like every other payload. The answers are
 * not read.
 */
object UserDeviceInfo {

    /**
     * Returns the object itself, for callers that reach it through an instance accessor.
     */
    val instance: UserDeviceInfo get() = this

    /** The kind of the active network: WIFI, MOBILE, ETHERNET, OTHER, or NETWORK_NO without one. */
    fun getMobileDataState(context: Context?): String {
        val cm = (context ?: Utils.getApp()).applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "NETWORK_NO"
        // No active network, or no capabilities for it, gives NETWORK_NO. A network with both
        // Wi-Fi and cellular transports reports WIFI because that check comes first.
        val caps = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) } ?: return "NETWORK_NO"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }

    /**
     * type is sent as given. DeviceUuidFactory reads the stored id or creates one, so the first
     * call may write to preferences.
     */
    fun storeUserDeviceInfoAsync(context: Context?, type: Int) {
        val ctx = (context ?: Utils.getApp()).applicationContext
        val device = mapOf(
            "type" to type,
            "device_id" to DeviceUuidFactory(ctx).uuid.toString(),
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "os_version" to Build.VERSION.RELEASE,
            "network_status" to getMobileDataState(ctx),
            "gamekey" to ctx.packageName
        )
        DataRepository.getInstance().storeUserDevices(encrypt(device), "516", ignored)
    }

    fun uploadLuckyAppInfoAsync(context: Context?) {
        val ctx = (context ?: Utils.getApp()).applicationContext
        // This reads the package info of the app's own package; a null versionName is sent as an
        // empty string.
        val info = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
        val app = mapOf(
            "gamekey" to ctx.packageName,
            "version_name" to (info.versionName ?: ""),
            "version_code" to info.longVersionCode,
            "device_id" to DeviceUuidFactory(ctx).uuid.toString(),
            "network_status" to getMobileDataState(ctx)
        )
        DataRepository.getInstance().storeUserData(encrypt(app), "516", ignored)
    }

    /**
     * The payload map becomes JSON and is encrypted, and the cipher text is wrapped as AesBean's
     * single field, which is serialized to JSON again.
     */
    private fun encrypt(payload: Map<String, Any>): String =
        JSON.toJSONString(AesBean(AesUtils.aesEncrypt(JSON.toJSONString(payload), AesUtils.VIPARA)))

    /**
     * Both success and error are dropped, so the outcome of neither report reaches the caller.
     */
    private val ignored = object : StringCallback() {
        override fun onSuccess(response: Response<String>) {}
        override fun onError(response: Response<String>) {}
    }
}
