/*
 * Defines a revive dialog for BaseFlyDialogFragment by giving its layout and shared dialog style.
 * Once the view exists, it binds two buttons: one runs the onWatch action, and both call OooO0O0
 * on the dialog.
 */
package com.pelritec.shiguang.utils

import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.FlyDialogCallback
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.DialogReviveBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

/**
 * 复活弹窗回调
 */
class ReviveDialogCallback(
    private val onWatch: () -> Unit,
) : FlyDialogCallback {

    override fun getLayoutRes(): Int = R.layout.dialog_revive

    override fun getStyleRes(): Int = com.tornebex.common.R.style.CommonDialogStyle

    /**
     * onShow, onDismiss and onWindow only defer to the interface defaults.
     */
    override fun onShow(fragment: BaseFlyDialogFragment) {
        super.onShow(fragment)
    }

    override fun onDismiss(fragment: BaseFlyDialogFragment) {
        super.onDismiss(fragment)
    }

    override fun onWindow(window: Window) {
        super.onWindow(window)
    }

    override fun onInitView(dialog: BaseFlyDialogFragment, contentView: View) {
        // If the view cannot be bound, bind returns null and no click listener is set.
        DataBindingUtil.bind<DialogReviveBinding>(contentView)?.also { binding ->
            val tempOnWatch = onWatch
            val tempDialog = dialog

            with(binding) {
                // onWatch is invoked before OooO0O0 is called on the dialog.
                btnWatch.setDebounceClick {
                    //点击看广告按钮
                    tempOnWatch.invoke()
                    tempDialog.OooO0O0()
                }

                btnCancel.setDebounceClick {
                    //点击取消按钮
                    tempDialog.OooO0O0()
                }
            }
        }
    }
}
