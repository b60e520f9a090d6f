/*
 * Handles a cancel click by calling OooO0O0 on the dialog and then cancelCallback, always in that
 * order.
 */
package com.pelritec.shiguang.utils

import android.view.View
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class ConfirmCancelClick(
    private val dialog: BaseFlyDialogFragment,
    private val cancelCallback: () -> Unit
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.OooO0O0()
        cancelCallback()
    }
}
