/*
 * Shows a non-cancelable confirm dialog whose title, body and button texts come from the caller.
 * The cancel button always calls OooO0O0 and then cancelCallback. The confirm button calls OooO0O0
 * only when ensureCallback returns true, so a false result skips that call.
 */
package com.pelritec.shiguang.utils

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.FlyDialogCallback
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.view.View
import androidx.databinding.DataBindingUtil
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.DialogLandscapeCoinBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class LandscapeCoinDialogListener(
	private val title: String,
	private val content: String,
	private val cancelText: String,
	private val ensureText: String,
	private val cancelCallback: () -> Unit,
	private val ensureCallback: () -> Boolean,
) : FlyDialogCallback {
	override fun onInitView(dialog: BaseFlyDialogFragment, contentView: View) {
		dialog.isCancelable = false
		DataBindingUtil.bind<DialogLandscapeCoinBinding>(contentView)?.apply {
			titleTextView.text = title
			contentTextView.text = content

			// An empty string keeps the text the layout already gives the button instead of
			// blanking it.
			if (cancelText.isNotEmpty()) {
				tvCancel.text = cancelText
			}
			tvCancel.setDebounceClick {
				dialog.OooO0O0()
				cancelCallback.invoke()
			}

			if (ensureText.isNotEmpty()) {
				tvEnsure.text = ensureText
			}
			tvEnsure.setDebounceClick {
				// ensureCallback runs on every click, even when it returns false, so its side
				// effects repeat on each retry.
				if (ensureCallback.invoke()) dialog.OooO0O0()
			}
		}
	}

	override fun getLayoutRes(): Int {
		return R.layout.dialog_landscape_coin
	}

	override fun getStyleRes(): Int {
		return com.tornebex.common.R.style.CommonDialogStyle
	}
}
