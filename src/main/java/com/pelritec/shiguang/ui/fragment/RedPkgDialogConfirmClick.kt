/*
 * Confirm-button click handler: adds the next red packet item to the fragment, starts the async
 * device info upload, then dismisses the dialog when present.
 */
package com.pelritec.shiguang.ui.fragment

import android.view.View
import com.pelritec.shiguang.utils.UserDeviceInfo
import com.kongzue.dialogx.dialogs.CustomDialog

class RedPkgDialogConfirmClick(private val owner: RedPkgFragment, private val dialog: CustomDialog?) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.addNextRedPkgItem()
        UserDeviceInfo.uploadLuckyAppInfoAsync(owner.context)
        dialog?.dismiss()
    }
}
