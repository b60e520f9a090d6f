package com.pelritec.shiguang.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.nativead.NativeAdLoader
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class LiftCoinDialogCallback(private val adNative: NativeAdLoader) : DialogLifecycleCallback<CustomDialog>() {
  override fun onDismiss(v: CustomDialog?) {
    // Releases the native ad on every dismiss; the dismissed dialog argument is ignored.
    adNative.release()
  }
}
