/*
 * Supplies the gift dialog's layout and style through getLayoutRes and getStyleRes. In onInitView
 * it wires the dialog's two buttons to actions supplied by the caller. Each button runs its action
 * first and only then calls the dialog's OooO0O0.
 */
package com.pelritec.shiguang.utils

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.FlyDialogCallback
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.view.View
import androidx.databinding.DataBindingUtil
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.DialogGiftBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class GiftDialogListener(
    private val watchAd: () -> Unit,
    private val cancelAd: () -> Unit
) : FlyDialogCallback {
    override fun onInitView(dialog: BaseFlyDialogFragment, contentView: View) {
        // bind returns null when the view has no binding for this layout, and then no click
        // handlers are attached.
        DataBindingUtil.bind<DialogGiftBinding>(contentView)?.apply {
            btnWatch.setDebounceClick {
                watchAd.invoke()
                dialog.OooO0O0()
            }

            btnCancel.setDebounceClick {
                cancelAd.invoke()
                dialog.OooO0O0()
            }
        }
    }

    override fun getLayoutRes() = R.layout.dialog_gift

    override fun getStyleRes(): Int {
        return com.tornebex.common.R.style.CommonDialogStyle
    }
}
