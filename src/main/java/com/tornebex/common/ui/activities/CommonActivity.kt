/*
 * Base activity that gives each subclass startup handling, immersive bar styling, screen-adapted
 * resources and LoadSir page states. onPrepareCreate runs first and takes one of three paths: it
 * relaunches after a system recreation, finishes a duplicate launcher entry, or goes on to set up
 * the bars. The page-state methods drive loadService. That field stays null until a subclass
 * assigns it, and until then they do nothing. Subclasses customize through the empty init hooks,
 * isLauncherActivity and the block passed to statusBarConfig.
 */
package com.tornebex.common.ui.activities

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.tornebex.common.R
import com.tornebex.common.ext.LoadSirTransport
import com.tornebex.common.ext.clearCache
import com.tornebex.common.ui.loadsir.EmptyCallback
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.tornebex.common.ui.loadsir.LoadingCallback
import com.bytedance.sdk.commonsdk.biz.proguard.action.IUiAction
import com.bytedance.sdk.commonsdk.biz.proguard.immersion.BarParamsAdjuster
import com.bytedance.sdk.commonsdk.biz.proguard.misc.ScreenAdapter
import com.bytedance.sdk.commonsdk.biz.proguard.misc.ToastHelper
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar
import com.kingja.loadsir.core.LoadService
import com.tiamosu.fly.base.BaseFlyActivity

/**
 * <pre>
 * desc   : activity 基类
 *
 */
abstract class CommonActivity : BaseFlyActivity(), IUiAction {

    /**
     * Stays null until a subclass registers its content with LoadSir; every page-state method
     * below does nothing while it is null.
     */
    var loadService: LoadService<Any>? = null

    /**
     * Returning true lets creation continue once the status bar is configured; each path that
     * returns false skips statusBarConfig.
     */
    override fun onPrepareCreate(savedInstanceState: Bundle?): Boolean {
        // 页面被系统重建时
        if (savedInstanceState != null) {
            // Restored state means the system rebuilt this activity; initUtils by default
            // relaunches the whole app instead of restoring this screen.
            initUtils()
            return false
        }

        if (isLauncherActivity()) {
            // 是否是启动页面
            if (!isTaskRoot) {
                // 不是 task 中的根 Activity
                val intent: Intent? = intent
                if (intent != null) {
                    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                        val action: String? = intent.action
                        // A launcher activity that is not the task root, yet was started with MAIN
                        // plus LAUNCHER, was opened from the home-screen icon on top of an
                        // existing task, so it finishes and that task stays in front.
                        if (Intent.ACTION_MAIN == action) {
                            // 针对是从桌面点击图标，直接关闭
                            finish()
                            return false
                        }
                    }
                }
            }
            // Reached only by launcher activities that were not finished above.
            clearCache()
        }

        // 初始化沉浸式状态栏
        statusBarConfig()
        return true
    }

    open fun initUtils() {
        com.blankj.utilcode.util.AppUtils.relaunchApp(true)
    }

    override fun initView(view: View?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initWidget() {
    }

    override fun initListener() {
    }

    // <editor-fold defaultstate="collapsed" desc="【Loading、提示框弹出相关的的方法】">

    override fun showLoading() {
        loadService?.run {
            setCallBack(LoadingCallback::class.java, LoadSirTransport())
            showCallback(LoadingCallback::class.java)
        }
    }

    /**
     * Ends the loading page; an error or empty page shown since stays.
     */
    override fun hideLoading() {
        loadService?.run {
            if (getCurrentCallback() == LoadingCallback::class.java) showSuccess()
        }
    }

    override fun showToast(msg: String?) {
        ToastHelper.showLong(msg)
    }

    override fun showError() {
        loadService?.run {
            setCallBack(ErrorCallback::class.java, LoadSirTransport())
            showCallback(ErrorCallback::class.java)
        }
    }

    override fun showEmpty() {
        loadService?.run {
            setCallBack(EmptyCallback::class.java, LoadSirTransport())
            showCallback(EmptyCallback::class.java)
        }
    }

    /**
     * Unlike hideLoading, this shows the content page whatever page is current.
     */
    override fun showContent() {
        loadService?.run {
            showSuccess()
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="【模板方法】">

    /**
     * 初始化沉浸式
     */
    open fun statusBarConfig(block: ImmersionBar.() -> Unit = {}) {
        // The defaults are applied before block, so a subclass block can override any of them;
        // adjust receives the final params before init applies them.
        ImmersionBar.with(this, false)
            .apply {
                statusBarColor(R.color.transparent)
                statusBarDarkFont(false)
                if (hasNavigationBar) {
                    navigationBarColor(R.color.white)
                    navigationBarDarkIcon(true)
                }
                block()
            }
            .also {
                BarParamsAdjuster.adjust(it.barParams)
                it.init()
            }
    }

    /**
     *  主界面

     */
    open fun isLauncherActivity(): Boolean {
        return false
    }

    // </editor-fold>

    override fun getResources(): Resources {
        //屏幕适配
        return ScreenAdapter.adaptResources(super.getResources())
    }

    override fun onDestroy() {
        super.onDestroy()
        //手动回收内存
        System.gc()
        System.runFinalization()
    }
}
