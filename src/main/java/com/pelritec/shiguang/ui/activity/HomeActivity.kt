/*
 * Main tabbed screen that holds back its content until TTAdSdk reports ready. initView starts the
 * content SDK wrappers. If the SDK is not ready, it shows a progress view and polls checkSdkReady.
 * setupBottomTabs then builds a four-tab navigation bar from lazily created fragments and
 * schedules an update check three seconds later. Back presses on the small-video tab are gated by
 * that fragment's widget. onDestroy clears the global handler and releases UnionFcmSDK.
 */
package com.pelritec.shiguang.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.tornebex.common.app.CommonApp
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper.DjxHolder
import com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper.DpHolder
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.ActivityHomeBinding
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.ui.base.BaseFragment
import com.pelritec.shiguang.ui.fragment.DramaFragment
import com.pelritec.shiguang.ui.fragment.MineFragment
import com.pelritec.shiguang.ui.fragment.SmallVideoFragment
import com.m3839.sdk.single.UnionFcmSDK
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig

class HomeActivity : BaseActivity() {

    /**
     * Gives access to the activity_home views used below (progressView, navigationBar) through the
     * OooO0OO delegate, with an empty block.
     */
    val dataBinding: ActivityHomeBinding by OooO0OO {

    }

    /**
     * Each tab fragment is created once, on first access, which is normally inside
     * setupBottomTabs, and the same instance is reused afterwards.
     */
    val drawFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DramaFragment(false)
    }

    val dramaFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DramaFragment(true)
    }

    val smallVideoFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SmallVideoFragment()
    }

    val mineFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MineFragment()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_home)
    }

    /**
     * Each check calls banUser on its own, so a rooted emulator with ADB on triggers three calls.
     */
    override fun checkEnvironment() {
        if (AppUtils.isAppRoot()) {
            banUser()
        }
        if (DeviceUtils.isEmulator()) {
            banUser()
        }
        if (DeviceUtils.isAdbEnabled()) {
            banUser()
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        LogUtils.dTag("dbg", "SDK初始化：" + TTAdSdk.isSdkReady())
        initDJXSDK()
        // The tabs are built only once the SDK is ready; until then the progress view stays
        // visible.
        if (!TTAdSdk.isSdkReady()) {
            val progressView = this.dataBinding.progressView
            progressView.start()
            progressView.visibility = View.VISIBLE
            // The first check runs after 500 ms and later ones every 1000 ms. For example, if the
            // SDK becomes ready at 2.2 s, checks run at 0.5, 1.5 and 2.5 s, and the tabs appear at
            // 2.5 s.
            postDelayed({ checkSdkReady() }, 500)
        } else {
            setupBottomTabs()
        }
    }

    fun initDJXSDK() {
        DjxHolder.init(this.application, InitDjxSdkCallback)
        DpHolder.init(this.application)
    }

    // SDK 未就绪时每秒重试一次
    fun checkSdkReady() {
        // Each polling attempt repeats both SDK wrapper inits before it tests readiness.
        initDJXSDK()
        if (TTAdSdk.isSdkReady()) {
            val progressBarHome = this.dataBinding.progressView
            progressBarHome.stop()
            progressBarHome.visibility = View.GONE
            setupBottomTabs()
        } else {
            postDelayed({ checkSdkReady() }, 1000)
        }
    }

    /**
     * The titles, unchecked icons, checked icons and fragments are matched by index, so all four
     * sequences must keep the same order and length.
     */
    fun setupBottomTabs() {
        val titleList = arrayOf("短剧", "剧场", "小视频", "我的")
        val fragmentsHome: List<BaseFragment> =
            listOf(drawFragment, dramaFragment, smallVideoFragment, mineFragment)
        this.dataBinding.navigationBar
            .titleItems(titleList).normalIconItems(
            intArrayOf(
                R.mipmap.icon_bottom_uncheck_video,
                R.mipmap.icon_bottom_uncheck_drama,
                R.mipmap.icon_bottom_uncheck_small_video,
                R.mipmap.icon_bottom_uncheck_user
            )
        ).selectIconItems(
            intArrayOf(
                R.mipmap.icon_bottom_check_video,
                R.mipmap.icon_bottom_check_drama,
                R.mipmap.icon_bottom_check_small_video,
                R.mipmap.icon_bottom_check_user
            )
        )
            .iconSize(24)
            .fragmentList(fragmentsHome)
            .fragmentManager(supportFragmentManager)
            .scaleType(ImageView.ScaleType.CENTER_CROP)
            .navigationHeight(65)
            .navigationBackground(Color.parseColor("#FFFFFF"))
            .canScroll(false)
            .smoothScroll(false)
            .lineHeight(0).build()
        // The update check is scheduled only after the tabs exist, three seconds after they are
        // built.
        this.postDelayed({ this.scheduleUpdateCheck() }, 3000)

    }

    override fun onBackPressed() {
        // 小视频页面由内容组件决定是否允许返回
        if (this.dataBinding.navigationBar.viewPager.currentItem ==2) {
            if (smallVideoFragment.widget?.canBackPress() == true) {
                super.onBackPressed()
            }

        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除全局 Handler 上的回调和消息
        CommonApp.handler.removeCallbacksAndMessages(null)
        UnionFcmSDK.releaseSDK()
    }
}
