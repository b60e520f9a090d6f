package com.bytedance.sdk.commonsdk.biz.proguard.sign

import android.app.Activity
import android.os.SystemClock
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.commonsdk.biz.proguard.backpress.BackPressListener

/** Press back twice to leave: the first press only shows a hint and is consumed. */
object SignGuard {
    private const val INTERVAL_MS = 2000L
    private var lastPress = 0L

    /** True when the press was consumed (the first of two). */
    fun handleBackPress(activity: Activity): Boolean {
        // The tab on show answers first: its BackPressListener keeps its own double press.
        val tab = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.firstOrNull { it is BackPressListener && it.userVisibleHint }
        if (tab != null) return (tab as BackPressListener).onBackPressed()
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
