/*
 * Gives fragments a shared base with helpers for status-bar spacing, clipboard reading, banner ads
 * and a public IP lookup. Banner setup runs from initAdBannerIfEnabled into initAdBanner, which
 * loads the lazily created banner and passes each revenue callback to handleAdReward.
 * handleAdReward scales the ad's ecpm by a percent from the shared game info, adds the result to
 * the stored reward pool and reports non-reward ads. fetchPublicIp does blocking network I/O on
 * whatever thread calls it.
 */
package com.pelritec.shiguang.ui.base

import android.content.Context
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.tornebex.common.ui.fragments.CommonFragment
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.pelritec.shiguang.domain.event.SharedViewModel
import com.pelritec.shiguang.info.GameInfo
import com.pelritec.shiguang.taku.TaKuBanner
import com.pelritec.shiguang.utils.RedpkgUtil
import com.gyf.immersionbar.ktx.statusBarHeight
import com.tiamosu.navigation.scope.ApplicationInstance
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt

abstract class BaseFragment : CommonFragment() {

    var adType: Int = 0
    var startTime: Long = 0L

    companion object {
        const val GAME_INFO_KEY = "GAME_INFO"
    }

    /**
     * Resolved on first access, so the lookup only happens when a subclass or handleAdReward first
     * uses it.
     */
    val sharedViewModel: SharedViewModel by lazy { ApplicationInstance.OooO00o().get(SharedViewModel::class.java) }

    //广告数据 延迟加载
    val adBanner by lazy { TaKuBanner() }
    var lastShowTime: Long = 0
    var isAdLoaded = false

    var minCount: Int = 8
    var maxCount: Int = 15
    var minStep: Int = 8
    var maxStep: Int = 15

    //设置状态栏高度为头部
    fun setStatusBarHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = statusBarHeight
        // Assigning the params back is what requests a new layout, so the view picks up the new
        // height.
        view.layoutParams = layoutParams
    }

    fun setStatusBarTopMargin(view: View) {
        // The cast throws unless the view's parent gives it layout params that support margins.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarHeight
        view.layoutParams = params
    }

    /**
     * 获取剪贴板内容
     */
    fun getClipboardText(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        // Only the first clip item is read; a missing or empty clip gives null.
        return if (clip != null && clip.itemCount > 0) {
            clip.getItemAt(0).text.toString()
        } else {
            null
        }
    }

    /**
     * 上报广告收益
     */
    fun handleAdReward(
        adInfo: ATAdInfo?,
        adType: Int,
        isRewardAd: Boolean
    ) {
        //按广告 ecpm 与比例计算收益
        val shareLogEcpm = if (adInfo != null) {
            // The ecpm is divided by 10 first, then multiplied by the percent: an ecpm of 500
            // gives 50, and 50 × 80 gives 4000, which goes to roundToInt.
            val ecpm = adInfo.ecpm / 10
            //收益比例，默认 80
            val percent =
                (sharedViewModel.gameInfo.value as GameInfo?)?.percent_sf_jlc?.toDouble() ?: 80.0
            (ecpm * percent).roundToInt()
        } else null
        //累加到已有的数值上，原值为空时结果也为空
        if (shareLogEcpm != null) {
            with(UserStore) {
                rewardPool = rewardPool?.let { it + shareLogEcpm }
            }
        }
        //激励广告不在这里上报
        if (!isRewardAd) {
            // The ad info is passed on as is, so it may be null here.
            RedpkgUtil.onStatisticsOtherAd(adInfo, adType)
        }
    }

    /**
     * 初始化 Banner 广告
     */
    fun initAdBanner(bannerLayout: FrameLayout) {
        // Nothing is loaded when the banner is not ready or the black-list flag is set, and the
        // layout's visibility is left untouched. The host must be an AppCompatActivity and the
        // fragment must be attached, or the cast below throws.
        if (GroMoreAdConfig.isBannerReady() && !PrivacyFlags.isBlackList()) {
            // Banner revenue is reported with ad type 2 as a non-reward ad, so it also reaches
            // RedpkgUtil statistics.
            adBanner.initListener(
                {
                }, {
                    // The layout only becomes visible when this callback fires, and only then is
                    // the banner attached to it.
                    bannerLayout.visibility = View.VISIBLE
                    adBanner.attachTo(bannerLayout)
                }
            ) { adInfo -> handleAdReward(adInfo, 2, false) }
            //初始化并加载
            adBanner.loadBanner(
                activity as AppCompatActivity,
                GroMoreAdConfig.getBannerId() ?: ""
            )
        }
    }

    fun initAdBannerIfEnabled(bannerLayout: FrameLayout) {
        // When ads are off, the lazy banner is never created.
        if (!GroMoreAdConfig.isAdEnabled()) {
            return
        }
        // 初始化广告监听
        initAdBanner(bannerLayout)
    }

    // 获取公网IP地址
    @Throws(IOException::class)
    fun fetchPublicIp(): String? {
        // A system property can replace the endpoint; otherwise the default is used.
        val url = URL(System.getProperty("shiguang.publicip.url", "https://api.ipify.org/"))
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connectTimeout = 5000
        // Both timeouts are in milliseconds, so a stalled connect or read fails with an
        // IOException after five seconds.
        connection.readTimeout = 5000

        try {
            val responseCode = connection.responseCode
            // Any status other than 200 gives null instead of an exception.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader(InputStreamReader(connection.inputStream)).use { reader ->
                    val response = StringBuilder()
                    while (true) {
                        // Lines are appended without separators, so a multi-line body comes back
                        // as one joined string.
                        val line = reader.readLine() ?: break
                        response.append(line)
                    }
                    return response.toString()
                }
            }
            return null
        } finally {
            // Runs on every return and on exceptions, so the connection is always released.
            connection.disconnect()
        }
    }

}
