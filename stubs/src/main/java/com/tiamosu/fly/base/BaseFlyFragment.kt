// Stand-in for the X-MVVMFly framework (not served): the base fragment with the creation steps
// its subclasses override and its visible/invisible callbacks.
package com.tiamosu.fly.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * The layout of getDataBindingConfig is inflated through DataBindingUtil and bound to the view's
 * lifecycle; then, once the view exists: initParameters(arguments), initData(savedInstanceState),
 * initData(), initView(view), initWidget(), initListener(), initEvent(), createObserver();
 * doBusiness() follows at the next onResume.
 *
 * The fragment is visible while it is resumed and not hidden: onResume2 runs when it becomes
 * visible and onPause2 when it stops being so. onLazyInit runs once: at the first onResume2 when
 * isLazyLoadEnabled, otherwise right after createObserver.
 */
abstract class BaseFlyFragment : Fragment(), FlyHandlerAction {

    override val handler by lazy { newMainHandler() }

    lateinit var mActivity: AppCompatActivity
        private set

    private var fragmentVisible = false
    private var lazyInitDone = false
    private var businessPending = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    /** The host activity; unlike Fragment's, never null once the fragment was attached. */
    override fun getContext(): AppCompatActivity = mActivity

    fun requireAppActivity(): Activity = mActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val config = getDataBindingConfig()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, config.layoutId, container, false)
            ?: return inflater.inflate(config.layoutId, container, false)
        binding.bindPage(viewLifecycleOwner, config)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lazyInitDone = false
        initParameters(arguments)
        initData(savedInstanceState)
        initData()
        initView(view)
        initWidget()
        initListener()
        initEvent()
        createObserver()
        businessPending = true
        if (!isLazyLoadEnabled()) runLazyInit()
    }

    override fun onResume() {
        super.onResume()
        if (businessPending) {
            businessPending = false
            doBusiness()
        }
        updateVisible()
    }

    override fun onPause() {
        super.onPause()
        updateVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisible()
    }

    private fun updateVisible() {
        val visible = isResumed && !isHidden
        if (visible == fragmentVisible) return
        fragmentVisible = visible
        if (visible) {
            onResume2()
            if (isLazyLoadEnabled()) runLazyInit()
        } else {
            onPause2()
        }
    }

    private fun runLazyInit() {
        if (lazyInitDone) return
        lazyInitDone = true
        onLazyInit()
    }

    abstract fun getDataBindingConfig(): DataBindingConfig

    fun isFragmentVisible(): Boolean = fragmentVisible

    /** Works from construction on (the class name). */
    fun getFragmentName(): String = javaClass.simpleName

    open fun isLazyLoadEnabled(): Boolean = true

    open fun onLazyInit() {}

    open fun onResume2() {}

    open fun onPause2() {}

    open fun initParameters(bundle: Bundle?) {}

    open fun initView(rootView: View?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun initWidget() {}

    open fun initListener() {}

    open fun initEvent() {}

    open fun createObserver() {}

    open fun doBusiness() {}

    open fun showLoading() {}

    open fun hideLoading() {}

    open fun showToast(msg: String?) {}

    open fun showError() {}

    open fun showEmpty() {}

    open fun showContent() {}

    override fun onDestroyView() {
        removeCallbacks()
        super.onDestroyView()
    }
}
