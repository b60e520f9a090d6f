/*
 * Checks that a SmartRefreshLayout wired through RefreshUtils refreshes on a pull-down and
 * finishes that refresh within 250 ms of looper time. It also checks that a pull-up does not load
 * more by default, even though an onLoadMore handler is set. Gestures are fed as synthetic touch
 * events through the drag helper.
 */
package com.tornebex.common.utils

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.Utils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RefreshUtilsTest {

    /**
     * Sends down, two moves and up at x 50, with y going from the start through the midpoint to
     * the end. For 10 to 600 that is 10, 305, 600, 600; every event shares one timestamp.
     */
    private fun SmartRefreshLayout.drag(fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to fromY, MotionEvent.ACTION_MOVE to (fromY + toY) / 2,
                MotionEvent.ACTION_MOVE to toY, MotionEvent.ACTION_UP to toY)) {
            dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50f, y, 0))
        }
    }

    @Test
    fun pullDownRefreshesAndLoadMoreIsOffByDefault() {
        val layout = SmartRefreshLayout(Utils.getApp()).apply { addView(View(context)) }
        // Measured and laid out at 400×800, so the drags run on a view that has a real size.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 400, 800)
        var refreshed = 0
        var loaded = 0
        RefreshUtils.create(layout).build {
            onRefresh { refreshed++ }
            onLoadMore { loaded++ }
        }
        layout.drag(10f, 600f)
        assertTrue(layout.isRefreshing)
        // The refresh has started, but the handler has not run yet; it is expected only after the
        // looper advances.
        assertEquals(0, refreshed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals(1, refreshed)
        assertFalse(layout.isRefreshing)
        layout.drag(600f, 10f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals(0, loaded)
    }
}
