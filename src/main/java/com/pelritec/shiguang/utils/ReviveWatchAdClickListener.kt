/*
 * Click handler object for a view. Each invoke runs watchAd and then calls the held dialog's
 * OooO0O0, in that order.
 */
package com.pelritec.shiguang.utils

import android.view.View
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class ReviveWatchAdClickListener(
	private val watchAd: () -> Unit,
	private val dialog: BaseFlyDialogFragment,
) : (View) -> Unit {
	override fun invoke(view: View) {
		watchAd.invoke()
		dialog.OooO0O0()
	}
}
