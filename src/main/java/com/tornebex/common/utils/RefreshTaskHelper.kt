/*
 * Runs periodic refresh work for screens and stops it when an observed screen is destroyed. Both
 * extension functions register the singleton as a lifecycle observer of the calling CommonActivity
 * and start a PeriodicRunner, one for ads and one for user info. The runners live in the object,
 * so all activities share them, and any observed activity's onDestroy stops both.
 */
package com.tornebex.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ui.activities.CommonActivity
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.misc.PeriodicRunner
import java.util.concurrent.TimeUnit

object RefreshTaskHelper : DefaultLifecycleObserver {
    private var userInfoTimer: PeriodicRunner? = null //用户信息刷新定时器
    private var nativeAdTimer: PeriodicRunner? = null //原生广告刷新定时器

    /**
     * 广告刷新
     *
     * @param refreshTime 刷新时间间隔
     * @param callback 回调
     */
    fun CommonActivity.refreshNativeAdTask(
        refreshTime: Int,
        callback: () -> Unit = {}
    ) {
        lifecycle.addObserver(this@RefreshTaskHelper)

        // A non-positive interval starts nothing, yet the observer is already registered above.
        if (refreshTime <= 0) {
            return
        }

        // The ad runner is started only when ads are enabled; an existing runner is reused, not
        // replaced.
        if (GroMoreAdConfig.isAdEnabled()) {
            if (nativeAdTimer == null) {
                nativeAdTimer = PeriodicRunner()
            }

            nativeAdTimer?.start(
                { callback() },
                refreshTime.toLong(),
                refreshTime.toLong(),
                TimeUnit.SECONDS
            )
        }
    }

    /**
     * 用户信息数据刷新
     *
     * @param refreshTime 刷新时间间隔
     * @param refreshAction 刷新时执行的业务
     */
    fun CommonActivity.refreshUserInfoTask(
        refreshTime: Long = 180L,// 默认3分钟刷新一次用户信息数据
        refreshAction: () -> Unit = {}
    ) {
        lifecycle.addObserver(this@RefreshTaskHelper)

        if (userInfoTimer == null) {
            userInfoTimer = PeriodicRunner()
        }
        // The same interval is passed for both timing arguments, in seconds.
        userInfoTimer?.start(
            { refreshAction() },
            refreshTime,
            refreshTime,
            TimeUnit.SECONDS
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Only this owner's registration is removed; other activities stay observed even though
        // the shared runners stop here.
        owner.lifecycle.removeObserver(this)
        nativeAdTimer?.stop()

        userInfoTimer?.stop()
    }
}
