// Stand-in for LoadSir (not served): one state page (loading, error, empty …) shown over a view.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class Callback {

    private var rootView: View? = null

    /** The layout of this state page. */
    protected abstract fun onCreateView(): Int

    /** A tap on the page; true consumes it. */
    protected open fun onReloadEvent(context: Context, view: View): Boolean = false

    /** The page's view, inflated once into parent's context. */
    fun obtainRootView(parent: ViewGroup): View = rootView ?: LayoutInflater.from(parent.context)
        .inflate(onCreateView(), parent, false)
        .also { v ->
            v.setOnClickListener { onReloadEvent(it.context, it) }
            rootView = v
        }
}
