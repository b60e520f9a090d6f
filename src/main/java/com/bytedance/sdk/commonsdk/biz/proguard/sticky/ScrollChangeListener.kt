package com.bytedance.sdk.commonsdk.biz.proguard.sticky

import android.view.View

/**
 * Told each scroll position of the scroll view that holds it.
 */
interface ScrollChangeListener {
    fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
}
