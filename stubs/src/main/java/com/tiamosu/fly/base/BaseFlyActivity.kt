// Stand-in for the X-MVVMFly framework (not served): the base activity with the creation steps
// its subclasses override.
package com.tiamosu.fly.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * onCreate runs, in this order: onPrepareCreate (false stops here), initParameters(extras), the
 * layout of getDataBindingConfig inflated through DataBindingUtil and bound to this page,
 * initData(savedInstanceState), initData(), initView(root), initWidget(), initListener(),
 * initEvent(), createObserver(); doBusiness() follows at the first onResume.
 */
abstract class BaseFlyActivity : AppCompatActivity(), FlyHandlerAction {

    override val handler by lazy { newMainHandler() }

    private var businessPending = false

    /** The root view of the page's layout, null until it is inflated. */
    var rootView: View? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!onPrepareCreate(savedInstanceState)) return
        initParameters(intent?.extras)
        val config = getDataBindingConfig()
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, config.layoutId)
        if (binding != null) {
            binding.bindPage(this, config)
            rootView = binding.root
        } else {
            rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        }
        initData(savedInstanceState)
        initData()
        initView(rootView)
        initWidget()
        initListener()
        initEvent()
        createObserver()
        businessPending = true
    }

    override fun onResume() {
        super.onResume()
        if (businessPending) {
            businessPending = false
            doBusiness()
        }
    }

    /** Runs first in onCreate; returning false skips every later step. */
    open fun onPrepareCreate(savedInstanceState: Bundle?): Boolean = true

    abstract fun getDataBindingConfig(): DataBindingConfig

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

    override fun onDestroy() {
        removeCallbacks()
        super.onDestroy()
    }
}
