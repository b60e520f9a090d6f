/*
 * Dialog lifecycle callback that releases the given native ad loader whenever the red packet
 * dialog is dismissed, tying the loader's release to the dialog closing.
 */
package com.pelritec.shiguang.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.nativead.NativeAdLoader
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class RedPkgDialogDismissCallback(private val nativeAdLoader: NativeAdLoader) : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog?) {
        nativeAdLoader.release()
    }
}
