/*
 * Manages one AnyThink banner view. initListener stores a listener that records the load result in
 * isLoaded and forwards load, failure and show events to callbacks. loadBanner builds a full-width
 * view for a placement and starts loading, and attachTo puts it into a container. initListener
 * must run before loadBanner, because the listener is attached at load time.
 */
package com.pelritec.shiguang.taku

import android.app.Activity
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

class TaKuBanner {

    var bannerView: ATBannerView? = null
    /**
     * Changed only by the listener, so it keeps the last load result until the next success or
     * failure.
     */
    var isLoaded: Boolean = false
    var listener: ATBannerListener? = null

    /**
     * 初始化Banner监听器
     */
    fun initListener(loadFailCallback: () -> Unit, loadSuccessCallback: () -> Unit, showCallback:(ATAdInfo?)-> Unit = {}) {
        listener = object : ATBannerListener {
            override fun onBannerLoaded() {
                // 广告加载成功
                isLoaded = true
                loadSuccessCallback()
            }

            override fun onBannerFailed(adError: AdError?) {
                // 广告加载失败
                isLoaded = false
                loadFailCallback()
            }

            override fun onBannerClicked(atAdInfo: ATAdInfo?) {
                // 广告被点击
            }

            override fun onBannerShow(atAdInfo: ATAdInfo?) {
                // 广告展示
                showCallback(atAdInfo)
            }

            override fun onBannerClose(atAdInfo: ATAdInfo?) {
                // 广告关闭
            }

            override fun onBannerAutoRefreshFail(adError: AdError?) {
                // 广告自动刷新失败
            }

            override fun onBannerAutoRefreshed(newAd: ATAdInfo?) {
                // 广告自动刷新
            }
        }
    }

    /**
     * 销毁Banner广告
     */
    fun destroyBanner() {
        // The reference is kept after destroy; only loadBanner replaces it.
        bannerView?.destroy()
    }

    /**
     * 加载Banner广告
     *
     * @param activity Activity上下文
     * @param adCode 广告位ID
     */
    fun loadBanner(activity: Activity, adCode: String) {
        // Each call destroys the previous view, then builds a new one and replaces the reference.
        bannerView?.destroy()
        bannerView = ATBannerView(activity)
        bannerView?.setPlacementId(adCode)

        // The listener object stored now is the one attached; a later initListener call does not
        // reach this view.
        bannerView?.setBannerAdListener(listener)
        
        // 获取设备信息用于计算广告尺寸
        val displayMetrics = activity.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        
        // 广告高度为屏幕宽度的 1/6.4
        val bannerHeight = (screenWidth / 6.4f).toInt()

        bannerView?.layoutParams = FrameLayout.LayoutParams(screenWidth, bannerHeight)

        bannerView?.loadAd()
    }

    /**
     * 将Banner广告添加到指定的容器中
     *
     * @param container FrameLayout容器
     */
    fun attachTo(container: FrameLayout) {
        // Clears the container first so only this banner is left in it.
        container.removeAllViews()
        container.addView(bannerView)
    }

}
