// Stand-in for the X-MVVMFly framework (not served): a dialog fragment whose layout, theme and
// hooks come from a FlyDialogCallback.
package com.tiamosu.fly.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.FlyDialogCallback

open class BaseFlyDialogFragment : DialogFragment() {

    private var host: FragmentActivity? = null
    private var callback: FlyDialogCallback? = null
    private var shown = false

    /** Sets the activity the dialog shows over and its content; returns this for chaining. */
    fun Ooooo0o(context: Context, callback: FlyDialogCallback): BaseFlyDialogFragment {
        host = context as FragmentActivity
        this.callback = callback
        return this
    }

    /** Shows the dialog over the activity given to Ooooo0o, unless that activity is going away. */
    fun showDialog() {
        val activity = host ?: return
        if (activity.isFinishing || activity.isDestroyed || isAdded) return
        val fm = activity.supportFragmentManager
        if (fm.isStateSaved) return
        show(fm, javaClass.name + "@" + System.identityHashCode(this))
    }

    /** Dismisses the dialog when it is showing; safe to call at any time. */
    fun OooO0O0() {
        if (isAdded && !isStateSaved) dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = callback?.getStyleRes() ?: 0
        if (style != 0) setStyle(STYLE_NORMAL, style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = callback ?: return null
        return inflater.inflate(content.getLayoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callback?.onInitView(this, view)
    }

    override fun onStart() {
        super.onStart()
        // Recreated by the system without its content: nothing to show.
        val content = callback ?: return dismissAllowingStateLoss()
        if (shown) return
        shown = true
        dialog?.window?.let { content.onWindow(it) }
        content.onShow(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss(this)
    }
}
