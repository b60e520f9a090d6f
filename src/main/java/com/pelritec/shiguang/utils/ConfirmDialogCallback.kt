/*
 * Provides the layout, style and view setup for a confirm dialog with a title, a message and two
 * buttons. onInitView binds the layout, fills in the texts, and attaches debounced click handlers.
 * Cancel runs ConfirmCancelClick. Ensure runs ConfirmEnsureClick, which closes the dialog only if
 * ensureCallback returns true.
 */
package com.pelritec.shiguang.utils

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.FlyDialogCallback
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.view.View
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.DialogConfirmBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import androidx.databinding.DataBindingUtil

class ConfirmDialogCallback(
    private val title: String,
    private val message: String,
    private val cancelText: String,
    private val ensureText: String,
    private val cancelCallback: () -> Unit,
    private val ensureCallback: () -> Boolean
) : FlyDialogCallback {

    override fun getLayoutRes(): Int = R.layout.dialog_confirm

    override fun getStyleRes(): Int = com.tornebex.common.R.style.CommonDialogStyle

    override fun onInitView(dialog: BaseFlyDialogFragment, contentView: View) {
        // Because the dialog is not cancelable, a back press or outside touch will not close it,
        // and the buttons are the way out.
        dialog.setCancelable(false)
        DataBindingUtil.bind<DialogConfirmBinding>(contentView)?.run {
            textView4.text = title
            textView2.text = message
            // An empty label keeps the layout's default cancel text. The same rule applies to
            // ensureText below.
            if (cancelText.isNotEmpty()) {
                confirmTvCancel.text = cancelText
            }
            confirmTvCancel.setDebounceClick(block = ConfirmCancelClick(dialog, cancelCallback))
            if (ensureText.isNotEmpty()) {
                confirmTvEnsure.text = ensureText
            }
            confirmTvEnsure.setDebounceClick(block = ConfirmEnsureClick(ensureCallback, dialog))
        }
    }

}
