// Stand-in for the X-MVVMFly framework (not served): the page steps shared by activities and
// fragments, and the binding of a page's layout.
package com.tiamosu.fly.base

import android.os.Handler
import android.os.Looper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.tiamosu.databinding.page.DataBindingConfig

/** Main-thread posting tied to a page; everything still pending is dropped when the page dies. */
interface FlyHandlerAction {
    val handler: Handler

    fun post(r: Runnable): Boolean = handler.post(r)

    fun postDelayed(r: Runnable, delayMillis: Long): Boolean = handler.postDelayed(r, delayMillis)

    /** With no runnable, every pending callback of the page is removed. */
    fun removeCallbacks(r: Runnable? = null) {
        if (r == null) handler.removeCallbacksAndMessages(null) else handler.removeCallbacks(r)
    }
}

internal fun newMainHandler() = Handler(Looper.getMainLooper())

/** Sets the owner and the config's variables on a freshly inflated binding. */
internal fun ViewDataBinding.bindPage(owner: LifecycleOwner, config: DataBindingConfig) {
    lifecycleOwner = owner
    val params = config.bindingParams
    for (i in 0 until params.size()) setVariable(params.keyAt(i), params.valueAt(i))
}
