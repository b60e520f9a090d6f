package com.bytedance.sdk.commonsdk.biz.proguard.click

import android.view.View
import com.blankj.utilcode.util.Utils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class ClickExtTest {

    @Test
    fun clicksWithinTheIntervalAreDropped() {
        var clicks = 0
        val view = View(Utils.getApp()).apply { setDebounceClick(500) { clicks++ } }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        view.performClick()
        assertEquals(2, clicks)
    }
}
