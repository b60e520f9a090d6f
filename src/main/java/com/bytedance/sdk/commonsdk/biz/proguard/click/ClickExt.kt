package com.bytedance.sdk.commonsdk.biz.proguard.click

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle2.tryAcquire

/**
 * A click listener that drops the clicks on this view that follow the previous one within
 * interval ms (double taps).
 */
fun View.setDebounceClick(interval: Long = 500L, block: (View) -> Unit) {
    setOnClickListener { if (it.tryAcquire(interval)) block(it) }
}
