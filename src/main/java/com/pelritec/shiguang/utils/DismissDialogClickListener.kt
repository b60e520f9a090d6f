/*
 * Closes the given BaseFlyDialogFragment when invoked, ignoring which view was clicked.
 */
package com.pelritec.shiguang.utils

import android.view.View
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

internal class DismissDialogClickListener(private val dialog: BaseFlyDialogFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
