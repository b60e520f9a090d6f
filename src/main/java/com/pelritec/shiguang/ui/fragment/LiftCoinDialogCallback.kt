package com.pelritec.shiguang.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.nativead.OooO0O0
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class LiftCoinDialogCallback(private val adNative: OooO0O0) : DialogLifecycleCallback<CustomDialog>() {
  override fun onDismiss(v: CustomDialog?) {
    // Runs adNative.OooO00o on every dismiss; the dismissed dialog argument is ignored.
    adNative.OooO00o()
  }
}
