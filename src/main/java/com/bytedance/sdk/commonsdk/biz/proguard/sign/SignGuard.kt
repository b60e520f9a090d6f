package com.bytedance.sdk.commonsdk.biz.proguard.sign

import android.app.Activity
import android.os.SystemClock
import android.widget.Toast

/** Press back twice to leave: the first press only shows a hint and is consumed. */
object SignGuard {
    private const val INTERVAL_MS = 2000L
    private var lastPress = 0L

    /** True when the press was consumed (the first of two). */
    fun handleBackPress(activity: Activity): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastPress != 0L && now - lastPress < INTERVAL_MS) {
            lastPress = 0L
            return false
        }
        lastPress = now
        Toast.makeText(activity, "再按一次退出", Toast.LENGTH_SHORT).show()
        return true
    }
}
