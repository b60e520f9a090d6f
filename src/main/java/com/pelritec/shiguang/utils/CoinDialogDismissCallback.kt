/*
 * Releases the native ad loader each time the coin dialog it is attached to is dismissed, so the
 * loader's ad is freed when the dialog closes.
 */
package com.pelritec.shiguang.utils

import com.bytedance.sdk.commonsdk.biz.proguard.nativead.NativeAdLoader
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class CoinDialogDismissCallback(private val adNative: NativeAdLoader) :
    DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog?) {
        adNative.release()
    }
}
