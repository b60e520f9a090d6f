/*
 * Shows a short or long toast through ToastUtils, silently skipping null or blank messages and
 * swallowing any exception from showing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import com.blankj.utilcode.util.ToastUtils

object ToastHelper {

    fun showLong(msg: String?) = show(msg, false)

    fun showShort(msg: String?) = show(msg)

    fun show(msg: String?, isShort: Boolean = true) {
        // Whitespace-only text such as "  " shows nothing.
        if (msg.isNullOrBlank()) return
        try {
            if (isShort) {
                ToastUtils.showShort(msg)
            } else {
                ToastUtils.showLong(msg)
            }
        } catch (e: Exception) {
        }
    }
}
