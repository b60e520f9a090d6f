// Stand-in for LoadSir (not served): switches a target view between its content and state pages.
package com.kingja.loadsir.core

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

/**
 * The target is wrapped in a FrameLayout (loadLayout) in its place; a state page is laid over it,
 * and showSuccess shows the target alone again.
 */
class LoadService<T> internal constructor(target: View) {

    val loadLayout: FrameLayout = FrameLayout(target.context)
    private val target: View = target
    private val callbacks = HashMap<Class<out Callback>, Callback>()
    private var current: Class<out Callback>? = null

    init {
        val parent = target.parent as? ViewGroup
        if (parent != null) {
            val index = parent.indexOfChild(target)
            val params = target.layoutParams
            parent.removeView(target)
            parent.addView(loadLayout, index, params)
        }
        loadLayout.addView(target, FrameLayout.LayoutParams(-1, -1))
    }

    private fun callback(cls: Class<out Callback>): Callback =
        callbacks.getOrPut(cls) { cls.getDeclaredConstructor().newInstance() }

    /** Applies transport to the page of cls (built if needed) right away. */
    fun setCallBack(cls: Class<out Callback>, transport: Transport): LoadService<T> {
        val view = callback(cls).obtainRootView(loadLayout)
        transport.order(view.context, view)
        return this
    }

    fun showCallback(cls: Class<out Callback>) {
        val view = callback(cls).obtainRootView(loadLayout)
        removeStatePage()
        loadLayout.addView(view, FrameLayout.LayoutParams(-1, -1))
        target.visibility = View.INVISIBLE
        current = cls
    }

    fun showSuccess() {
        removeStatePage()
        target.visibility = View.VISIBLE
        current = null
    }

    /** The state page shown now, null while the content shows. */
    fun getCurrentCallback(): Class<out Callback>? = current

    private fun removeStatePage() {
        for (i in loadLayout.childCount - 1 downTo 0) {
            val child = loadLayout.getChildAt(i)
            if (child !== target) loadLayout.removeViewAt(i)
        }
    }
}
