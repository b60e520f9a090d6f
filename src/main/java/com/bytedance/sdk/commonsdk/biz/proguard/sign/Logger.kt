package com.bytedance.sdk.commonsdk.biz.proguard.sign

import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/** The on-screen tip of a page (coins won …): one tip at a time, a new one replaces the last. */
class Logger private constructor(private val context: Context) {
    private var toast: Toast? = null

    fun show(text: String) {
        toast?.cancel()
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT).also { it.show() }
    }

    fun dismiss() {
        toast?.cancel()
        toast = null
    }

    fun release() = dismiss()

    companion object {
        @JvmStatic
        fun create(context: Context?): Logger = Logger((context ?: Utils.getApp()).applicationContext)
    }
}
