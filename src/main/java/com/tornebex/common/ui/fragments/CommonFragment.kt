/*
 * Base fragment with the same LoadSir page-state methods and immersive bar defaults as the base
 * activity, plus lazy-load bookkeeping and per-page analytics. Each onResume2 reapplies the status
 * bar, starts the page timer under pageName and clears a pending lazy load. onPause2 ends that
 * page timer. onLazyInit sets needLazyLoad and resetLazyLoad clears it, either at once if the
 * fragment is visible or at the next resume.
 */
package com.tornebex.common.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import com.tornebex.common.R
import com.tornebex.common.ext.LoadSirTransport
import com.tornebex.common.ui.activities.CommonActivity
import com.tornebex.common.ui.loadsir.EmptyCallback
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.tornebex.common.ui.loadsir.LoadingCallback
import com.tornebex.common.utils.UMConfig
import com.bytedance.sdk.commonsdk.biz.proguard.action.IUiAction
import com.bytedance.sdk.commonsdk.biz.proguard.immersion.BarParamsAdjuster
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar
import com.kingja.loadsir.core.LoadService
import com.tiamosu.fly.base.BaseFlyFragment

/**
 * <pre>
 * desc   : fragment 基类
 *
 */
abstract class CommonFragment : BaseFlyFragment(), IUiAction {

    var loadService: LoadService<Any>? = null

    //<editor-fold defaultstate="collapsed" desc="LazyLoad">

    private var needLazyLoad = false
    override fun isLazyLoadEnabled(): Boolean = false

    /****
     * 这个方法是懒加载时初始化数据
     */
    @CallSuper
    override fun onLazyInit() {
        //标记懒加载
        needLazyLoad = true
        // If the fragment is not yet visible, the flag stays set so onResume2 does the reset
        // later; subclasses that override resetLazyLoad must call super, which clears the flag.
        if (isFragmentVisible()) {
            resetLazyLoad()
        }
    }

    /**
     * 重置懒加载
     */
    @CallSuper
    open fun resetLazyLoad() {
        //重置懒加载
        needLazyLoad = false
    }

    //</editor-fold>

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

    /**
     * Hands the message to the hosting CommonActivity's long toast; if the context is any other
     * type or null, nothing is shown.
     */
    override fun showToast(msg: String?) {
        (context as? CommonActivity)?.showToast(msg)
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

    override fun showContent() {
        loadService?.run {
            showSuccess()
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="【生命周期相关的方法】">

    override fun onResume2() {
        // The bars are configured on every resume, not only once at creation, so this page's
        // settings are applied again each time it returns to the foreground.
        super.onResume2()
        //初始化沉浸式状态栏
        statusBarConfig()

        //友盟统计
        UMConfig.onPageStart(pageName)

        //检查是否已经懒加载，如果未加载，则不进行重置
        if (needLazyLoad) {
            resetLazyLoad()
        }
    }

    /**
     * Pairs with onPageStart in onResume2 through the same pageName, which is computed once when
     * the fragment object is constructed.
     */
    override fun onPause2() {
        super.onPause2()
        //友盟统计
        UMConfig.onPageEnd(pageName)
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="【模板方法】">

    open val pageName: String = getFragmentName()

    /**
     * 初始化沉浸式
     */
    open fun statusBarConfig(block: ImmersionBar.() -> Unit = {}) {
        // Uses the same defaults as the base activity, bound to this fragment; block runs last and
        // can override them before adjust and init.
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

    // </editor-fold>
}
