/*
 * Shows the privacy dialog, which loads a bundled HTML page into a WebView and offers deny and
 * agree buttons. The constructor decides whether the dialog is cancelable and whether each button
 * is visible. Agree runs agreeCallback and then the dialog's OooO0O0, while deny only runs
 * denyCallback, so anything that follows a deny is left to that callback.
 */
package com.pelritec.shiguang.utils

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.FlyDialogCallback
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.pelritec.shiguang.R
import com.pelritec.shiguang.databinding.DialogPrivacyBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class PrivacyDialogListener(
	private val cancelable: Boolean,
	private val denyVisible: Boolean,
	private val agreeVisible: Boolean,
	private val denyCallback: () -> Unit,
	private val agreeCallback: () -> Unit,
) : FlyDialogCallback {

	override fun onInitView(dialog: BaseFlyDialogFragment, contentView: View) {
		dialog.isCancelable = cancelable
		DataBindingUtil.bind<DialogPrivacyBinding>(contentView)?.apply {
			webview.apply {
				// These settings are applied before loadUrl, so the page's scripts and DOM storage
				// work from the first load.
				val webSettings = settings
				//允许访问文件
				webSettings.allowFileAccess = true
				//设置支持javascript
				webSettings.javaScriptEnabled = true
				//支持通过JS打开新窗口
				webSettings.javaScriptCanOpenWindowsAutomatically = true
				//启动database storage API功能
				webSettings.databaseEnabled = true
				webSettings.domStorageEnabled = true
				loadUrl("file:///android_asset/privacy.html")
			}

			// isVisible false sets GONE, so a hidden button takes no layout space, but its click
			// handler is still attached.
			privacyTvDeny.isVisible = denyVisible
			privacyTvDeny.setDebounceClick {
				denyCallback.invoke()
			}

			privacyTvAgree.isVisible = agreeVisible
			privacyTvAgree.setDebounceClick {
				agreeCallback.invoke()
				dialog.OooO0O0()
			}
		}
	}

	override fun getLayoutRes(): Int {
		return R.layout.dialog_privacy
	}

	override fun getStyleRes(): Int {
		return com.tornebex.common.R.style.CommonDialogStyle
	}
}
