package com.pelritec.shiguang.ui.fragment

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

private class AddNextItemClick(
  private val fragment: RedPkgFragment,
  private val dialog: CustomDialog?
) : (View) -> Unit {
  override fun invoke(it: View) {
    // addNextRedPkgItem runs even when dialog is null; only the dismiss is skipped.
    fragment.addNextRedPkgItem()
    dialog?.dismiss()
  }
}
