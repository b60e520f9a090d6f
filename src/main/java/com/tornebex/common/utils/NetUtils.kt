/*
 * Holds two network helpers: one looks up this app's listing through an app-market search
 * endpoint, and the other maps the current connection to a short label. getAppInfoByHwMarket
 * searches by app name, then picks the entry whose package name matches and returns it, or null,
 * through the callback. The JSON body is read with HwMarketResponseType so the generic response
 * type survives parsing. getNetworkType has no side effects and only translates NetworkUtils' enum
 * into strings.
 */
package com.tornebex.common.utils

import com.tornebex.common.app.CommonConfig
import com.tornebex.common.data.bean.HwMarketData
import com.tornebex.common.data.bean.HwMarketResponse
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.NetworkUtils
import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.http.request.base.BaseRequest
import com.tiamosu.fly.integration.gson.GsonFactory
import java.net.URLEncoder

object NetUtils {

    // 按应用名搜索 hw 应用市场，并按包名匹配应用信息
    fun getAppInfoByHwMarket(
        appName: String = CommonConfig.appName,
        packageName: String = CommonConfig.packageName,
        baseRequest: (BaseRequest<*>.() -> Unit) = {},
        isShowLoading: Boolean = false,
        callback: ((HwMarketData?) -> Unit),
    ) {
        // URLEncoder uses form encoding, so "My App" becomes "My+App" before it is embedded in the
        // uri parameter.
        val encodeName = URLEncoder.encode(appName, "UTF-8")
        // A system property can override the endpoint; otherwise the built-in default is used. The
        // request asks for page 1 with up to 25 results, no retries and a 60000 ms timeout, and
        // baseRequest is applied after these defaults, so it can change any of them.
        FlyHttp.get(System.getProperty("shiguang.hwmarket.url", "https://web-drcn.hispace.dbankcloud.cn/uowap/index"))
            .params("uri", "searchApp|$encodeName")
            .params("method", "internal.getTabDetail")
            .params("serviceType", "20")
            .params("reqPageNum", "1")
            .params("maxResults", "25")
            .params("version", "10.0.0")
            .params("zone", "")
            .params("locale", "zh")
            .retryCount(0)
            .timeOut(60 * 1000L)
            .apply(baseRequest)
            .build()
            .execute(stringCallback(isShowLoading) {
                setOnResultChecked { result ->
                    val body = result.response?.body
                    // A null body and a parse exception both yield null, which is reported as
                    // callback(null).
                    val hwMarketResponse: HwMarketResponse? = if (body != null) {
                        try {
                            GsonFactory.OooO0OO().fromJson<HwMarketResponse>(body, HwMarketResponseType().type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }

                    if (hwMarketResponse == null) {
                        callback.invoke(null)
                        return@setOnResultChecked
                    }

                    // Scans each layout block in order and returns the first entry whose
                    // packageName equals the target exactly. If nothing matches, callback(null)
                    // runs after the loops, so on this path the callback fires exactly once.
                    for (layoutData in hwMarketResponse.layoutData) {
                        for (data in layoutData.dataList) {
                            if (packageName ==  data.packageName) {
                                callback.invoke(data)
                                return@setOnResultChecked
                            }
                        }
                    }

                    callback.invoke(null)
                }
            })
    }

    // 判断当前网络环境
    fun getNetworkType(): String = when (NetworkUtils.getNetworkType()) {
        // Only the listed types get their own label, for example NETWORK_WIFI maps to "WIFI"; any
        // other value falls through to "NETWORK_NO".
        NetworkUtils.NetworkType.NETWORK_ETHERNET -> "ETHERNET"
        NetworkUtils.NetworkType.NETWORK_WIFI -> "WIFI"
        NetworkUtils.NetworkType.NETWORK_5G -> "5G"
        NetworkUtils.NetworkType.NETWORK_4G -> "4G"
        NetworkUtils.NetworkType.NETWORK_3G -> "3G"
        NetworkUtils.NetworkType.NETWORK_2G -> "2G"
        NetworkUtils.NetworkType.NETWORK_UNKNOWN -> "UNKNOWN"
        else -> "NETWORK_NO"
    }
}
