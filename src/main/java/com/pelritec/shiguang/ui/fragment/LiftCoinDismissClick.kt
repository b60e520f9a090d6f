/*
 * Click handler that dismisses the given dialog; with a null dialog it does nothing.
 */
package com.pelritec.shiguang.ui.fragment

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

private class LiftCoinDismissClick(private val dialog: CustomDialog?) : (View) -> Unit {
  override fun invoke(it: View) {
    dialog?.dismiss()
  }
}
