/*
 * Gives any implementer main-thread posting through one Handler on the main looper, shared by all
 * implementers unless one overrides handler.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.handler

import android.os.Handler
import android.os.Looper

/**
 * Posting to the main thread; a null runnable is ignored.
 */
interface HandlerAction {

    val handler: Handler
        get() = MAIN_HANDLER

    fun postDelayed(r: Runnable?, delayMillis: Long): Boolean =
        if (r == null) false else handler.postDelayed(r, delayMillis)

    fun removeCallbacks(r: Runnable?) {
        if (r != null) handler.removeCallbacks(r)
    }

    companion object {
        /**
         * Created on first use of the companion; getMainLooper works from any thread.
         */
        val MAIN_HANDLER = Handler(Looper.getMainLooper())
    }
}
