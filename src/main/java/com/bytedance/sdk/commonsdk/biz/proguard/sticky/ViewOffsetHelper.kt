package com.bytedance.sdk.commonsdk.biz.proguard.sticky

import androidx.core.view.ViewCompat
import android.view.View

/**
 * Keeps a vertical offset on a view across layout passes: the view's laid-out top is recorded on
 * each layout and the offset applied on top of it.
 */
class ViewOffsetHelper(private val view: View) {

    private var layoutTop = 0
    private var offsetTop = 0

    /** Records the top the view was just laid out at. */
    fun onViewLayout() {
        layoutTop = view.top
    }

    /** Moves the view so that its top is its laid-out top plus the current offset. */
    fun applyOffsets() {
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.top - layoutTop))
    }

    fun getLayoutTop(): Int = layoutTop

    /** Returns whether the offset changed. */
    fun setTopAndBottomOffset(offset: Int): Boolean {
        if (offsetTop == offset) return false
        offsetTop = offset
        applyOffsets()
        return true
    }
}
