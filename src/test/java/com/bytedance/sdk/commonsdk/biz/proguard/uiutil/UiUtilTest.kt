/*
 * Checks two UI helpers. setOnItemDebounceClick on a BaseQuickAdapter is driven through the
 * adapter's click listener against Robolectric's clock. formatNumber is checked for truncation,
 * half-up rounding, grouping, the unit suffix, zero cutting and NaN.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.uiutil

import android.view.View
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UiUtilTest {

    @Test
    fun aRepeatItemClickWithinTheIntervalIsDropped() {
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(0, mutableListOf("a")) {
            override fun convert(holder: BaseViewHolder, item: String) {}
        }
        var clicks = 0
        adapter.setOnItemDebounceClick { _, _, _ -> clicks++ }
        val row = View(Utils.getApp())
        // Both clicks happen at the same clock time, so the second is dropped and clicks stays 1.
        repeat(2) { adapter.getOnItemClickListener()!!.onItemClick(adapter, row, 0) }
        assertEquals(1, clicks)
        // After 600 ms a click counts again, so the debounce window must be no longer than 600 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        adapter.getOnItemClickListener()!!.onItemClick(adapter, row, 0)
        assertEquals(2, clicks)
    }

    @Test
    fun numbersAreTruncatedOrRoundedGroupedAndCut() {
        // By default, extra digits are cut rather than rounded: 1.239 gives "1.23", while isHalfUp
        // gives "1.24".
        assertEquals("1.23", formatNumber(1.239))
        assertEquals("1.24", formatNumber(1.239, isHalfUp = true))
        // Two decimals stay even when the last one is zero, and the unit follows the number
        // directly.
        assertEquals("1,234,567.50元", formatNumber(1234567.5, unit = "元", isGroupingUsed = true))
        // isCutZero strips trailing zeros and then a bare point: 2.50 gives "2.5" and 3.0 gives
        // "3".
        assertEquals("2.5", formatNumber(2.50, isCutZero = true))
        assertEquals("3", formatNumber(3.0, isCutZero = true))
        // NaN becomes "-", with the unit still appended.
        assertEquals("-元", formatNumber(Double.NaN, unit = "元"))
    }
}
