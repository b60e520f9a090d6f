/*
 * Handles an ensure click by calling OooO0O0 on the dialog only when ensureCallback returns true.
 * A false result leaves the dialog open.
 */
package com.pelritec.shiguang.utils

import android.view.View
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class ConfirmEnsureClick(
    private val ensureCallback: () -> Boolean,
    private val dialog: BaseFlyDialogFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (ensureCallback()) {
            dialog.OooO0O0()
        }
    }
}
