package com.bytedance.sdk.commonsdk.biz.proguard.dialog

import android.view.View
import android.view.Window
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

/**
 * The content of a BaseFlyDialogFragment: its layout and theme, and the hooks the dialog calls
 * once its view exists, when its window is ready, when it shows and when it is dismissed.
 */
interface FlyDialogCallback {

    fun getLayoutRes(): Int

    /** 0 keeps the default dialog theme. */
    fun getStyleRes(): Int = 0

    fun onInitView(dialog: BaseFlyDialogFragment, contentView: View)

    fun onWindow(window: Window) {}

    fun onShow(fragment: BaseFlyDialogFragment) {}

    fun onDismiss(fragment: BaseFlyDialogFragment) {}
}
