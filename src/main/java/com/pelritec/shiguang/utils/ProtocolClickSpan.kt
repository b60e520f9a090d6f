/*
 * Makes a span of text clickable; each click opens the privacy dialog through
 * DialogHelper.showPrivacyDialog with empty callbacks.
 */
package com.pelritec.shiguang.utils

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * 密码登录弹窗中的可点击文字，点击时弹出弹窗
 */
class ProtocolClickSpan(private val owner: LifecycleOwner) : ClickableSpan() {

    override fun onClick(widget: View) {
        DialogHelper.showPrivacyDialog(owner, {}, {}, false, false, true)
    }
}
