/*
 * A thin layer over Android's Log: each level has a message-only overload that delegates with an
 * empty tag, and a tagged overload that joins logTag, an underscore and the tag.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper

import android.util.Log

object WfxLog {

    const val logTag = "wfx"

    fun verbose(msg: String?) {
        verbose("", msg)
    }

    fun verbose(tag: String, msg: String?) {
        // A null message is logged as an empty string, and an empty tag gives the tag "wfx_".
        Log.v("${logTag}_${tag}", msg ?: "")
    }

    fun debug(msg: String?) {
        debug("", msg)
    }

    fun debug(tag: String, msg: String?) {
        Log.d("${logTag}_${tag}", msg ?: "")
    }

    fun info(msg: String?) {
        info("", msg)
    }

    fun info(tag: String, msg: String?) {
        Log.i("${logTag}_${tag}", msg ?: "")
    }

    fun warn(msg: String?) {
        warn("", msg)
    }

    fun warn(tag: String, msg: String?) {
        Log.w("${logTag}_${tag}", msg ?: "")
    }

    fun error(msg: String?, tr: Throwable? = null) {
        error("", msg, tr)
    }

    fun error(tag: String, msg: String?, tr: Throwable? = null) {
        // Only the error level takes a throwable, which is passed straight to Log.e.
        Log.e("${logTag}_${tag}", msg ?: "", tr)
    }
}
