/*
 * Unit tests for the custom views in this package. The views are driven by Robolectric's paused
 * main looper and checked through shadow canvas histories and scroll positions. idle advances the
 * looper clock, so delayed animations and timers run without real waiting. exactly builds EXACTLY
 * measure specs for views that are measured and laid out by hand, without an activity.
 */
package com.tornebex.common.ui.views

import android.app.Activity
import android.graphics.Canvas
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.tornebex.common.ui.views.sticky.HeaderScrollView
import com.tornebex.common.ui.views.sticky.StickyLinearLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {

    private val context get() = Utils.getApp()
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun autoScrollTextCyclesThroughItsTexts() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = AutoScrollTextView(activity).also { activity.setContentView(it) }
        view.setTextList(listOf("a", "b", "c"))
        val shown = mutableListOf<Int>()
        // The callback gets the index of each text as it is shown, so the list records the order
        // in which they appeared.
        view.startAutoScroll { shown += it }
        // Within 2500 ms of looper time, all three texts have been shown in order, and "c" is the
        // one left on screen.
        idle(2500)
        assertEquals(listOf(0, 1, 2), shown)
        assertEquals("c", (view.currentView as TextView).text)
    }

    @Test
    fun progressViewsDrawTheirShare() {
        // With max set to 0 and progress at 150, the second round rect drawn still spans the whole
        // 300-pixel width.
        val bar = CustomProgressBar(context).apply { max = 0f; progress = 150f }
        bar.measure(exactly(300), exactly(40))
        bar.layout(0, 0, 300, 40)
        val barCanvas = Canvas()
        bar.draw(barCanvas)
        assertEquals(300f, shadowOf(barCanvas).getDrawnRoundRect(1).right)
        val circle = CircularProgressView(context).apply { setProgress(25) }
        circle.measure(exactly(100), exactly(100))
        circle.layout(0, 0, 100, 100)
        val circleCanvas = Canvas()
        circle.draw(circleCanvas)
        // A progress of 25 sweeps 90 degrees, a quarter of the circle.
        assertEquals(90f, shadowOf(circleCanvas).getDrawnArc(1).sweepAngle)
    }

    @Test
    fun lightningRunsAfterLayoutUntilStopped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LightningImageView(activity)
        activity.setContentView(view, android.view.ViewGroup.LayoutParams(80, 40))
        // Idling after layout lets the animation start, so the next draw paints across the view's
        // full 80-pixel width.
        idle(100)
        val running = Canvas()
        view.draw(running)
        assertEquals(80f, shadowOf(running).getDrawnRect(0).rect.width())
        view.stopAnimation()
        val stopped = Canvas()
        view.draw(stopped)
        // After stopAnimation, a draw paints no rects at all.
        assertEquals(0, shadowOf(stopped).rectPaintHistoryCount)
    }

    @Test
    fun hostKeepsDragsItsChildCanScrollInsideViewPager2() {
        val pager = ViewPager2(context)
        val recorder = object : FrameLayout(context) {
            var disallowed: Boolean? = null
            override fun requestDisallowInterceptTouchEvent(disallow: Boolean) { disallowed = disallow }
        }
        val host = NestedScrollableHost(context)
        // The child can only scroll in the positive direction, which the host checks while
        // dragging.
        host.addView(object : View(context) { override fun canScrollHorizontally(direction: Int) = direction > 0 })
        recorder.addView(host)
        (pager.getChildAt(0) as android.view.ViewGroup).addView(recorder)
        val seen = listOf(MotionEvent.ACTION_DOWN to (50f to 50f), MotionEvent.ACTION_MOVE to (10f to 50f),
            MotionEvent.ACTION_MOVE to (90f to 50f), MotionEvent.ACTION_MOVE to (50f to 100f)).map { (action, at) ->
            host.onInterceptTouchEvent(MotionEvent.obtain(0, 0, action, at.first, at.second, 0))
            recorder.disallowed
        }
        // The down event blocks the parents. The move to x=10 is a leftward drag the child can
        // follow, so they stay blocked. The move to x=90 runs the other way, and the last move is
        // mostly vertical; both release the parents.
        assertEquals(listOf(true, true, false, false), seen)
    }

    @Test
    fun scrollViewReportsIdleAtTheTop() {
        // The 2000-pixel child inside a 500-pixel view leaves 1500 pixels to scroll through.
        val view = MyNestedScrollView(context).apply { addView(View(context).apply { minimumHeight = 2000 }) }
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 500)
        val states = mutableListOf<String>()
        view.setScrollListener(object : MyNestedScrollView.ScrollListenerAdapter() {
            override fun onScrollStateChanged(newState: Int) { states += "state$newState" }
            override fun onScrollToTop() { states += "top" }
        })
        view.scrollTo(0, 300)
        view.scrollTo(0, 0)
        idle(200)
        // The two scrollTo calls, followed by 200 ms of looper time, report state 2, then state 1,
        // then the top callback once scrolling is back at 0.
        assertEquals(listOf("state2", "state1", "top"), states)
    }

    @Test
    fun headerCollapsesToItsPinnedViewThenLocksUntilExpanded() {
        val header = StickyLinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val tab = View(context)
        header.addView(tab, StickyLinearLayout.LayoutParams(-1, 30).apply { sticky = true })
        // The header is 30 + 170 + 50 = 250 tall. Only the 30-pixel tab and the 50-pixel pinned
        // view are sticky.
        header.addView(View(context), StickyLinearLayout.LayoutParams(-1, 170))
        val pinned = View(context)
        header.addView(pinned, StickyLinearLayout.LayoutParams(-1, 50).apply { sticky = true; this.pinned = true })
        val content = FrameLayout(context).apply { addView(RecyclerView(context)) }
        val view = HeaderScrollView(context)
        view.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header, -1, -2)
            addView(content, -1, -1)
        })
        // The view is built in code, not inflated, so its onFinishInflate hook is run by hand
        // through reflection.
        View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(view)
        view.setStickyMode(true)
        val fixed = mutableListOf<Boolean>()
        view.setStickyFixedListener { fixed += it }
        view.measure(exactly(100), exactly(500))
        view.layout(0, 0, 100, 500)
        // The content is sized to the 500-pixel viewport minus the 50-pixel pinned view, which is
        // 450. It sits below the 250-pixel header, so its bottom is at 700 and the view can scroll
        // at most 200.
        assertEquals(700, content.bottom)

        view.scrollTo(0, 120)
        assertEquals(120, view.scrollY)
        // At scroll 120, the sticky tab's top follows the scroll, so it stays in view.
        assertEquals(120, tab.top)
        view.scrollTo(0, 400)
        assertEquals(200, view.scrollY)
        // A scroll to 400 is clamped to 200, where the pinned view starts, so the tab sits just
        // above it at 170 and the header locks.
        assertEquals(170, tab.top)
        assertTrue(view.isStickyFixed())
        view.scrollTo(0, 50)
        // While locked, scrolling back toward the top is ignored, and scrollY stays 200.
        assertEquals(200, view.scrollY)
        view.expandHeader()
        assertFalse(view.isStickyFixed())
        // The listener saw true when the header locked and false when expandHeader released it.
        assertEquals(listOf(true, false), fixed)
    }

    @Test
    fun dividerDrawsABottomLineUnderEveryItem() {
        val divider = CustomDivider(2f)
        // Item 0 gets a 2dp bottom line by default; with drawFirst off its bottom line is 0, and
        // with horizontal off item 3 gets a 2dp right line.
        assertEquals(2f, divider.getDivider(0)!!.bottomSideLine!!.widthDp)
        divider.drawFirst = false
        assertEquals(0f, divider.getDivider(0)!!.bottomSideLine!!.widthDp)
        divider.horizontal = false
        assertEquals(2f, divider.getDivider(3)!!.rightSideLine!!.widthDp)
    }
}
