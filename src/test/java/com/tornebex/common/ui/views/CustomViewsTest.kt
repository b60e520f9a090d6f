package com.tornebex.common.ui.views

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.Utils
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
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun autoScrollTextCyclesThroughItsTexts() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = AutoScrollTextView(activity).also { activity.setContentView(it) }
        view.setTextList(listOf("a", "b", "c"))
        val shown = mutableListOf<Int>()
        view.startAutoScroll { shown += it }
        idle(2500)
        assertEquals(listOf(0, 1, 2), shown)
        assertEquals("c", (view.currentView as TextView).text)
    }

    @Test
    fun progressViewsKeepTheirValuesInRange() {
        val bar = CustomProgressBar(context)
        bar.max = 0f
        assertEquals(100f, bar.max)
        bar.progress = 150f
        assertEquals(100f, bar.progress)
        val circle = CircularProgressView(context)
        circle.setProgress(40)
        assertEquals(40, circle.getProgress())
    }

    @Test
    fun scrollViewReportsIdleAtTheTop() {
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
        assertEquals(listOf("state2", "state1", "top"), states)
    }

    @Test
    fun stickyChildStaysAtTheTopWhileScrolled() {
        val layout = StickyLinearLayout(context).apply { orientation = android.widget.LinearLayout.VERTICAL }
        val header = View(context)
        val sticky = View(context)
        layout.addView(header, StickyLinearLayout.LayoutParams(-1, 200))
        layout.addView(sticky, StickyLinearLayout.LayoutParams(-1, 50).apply { this.sticky = true })
        layout.addView(View(context), StickyLinearLayout.LayoutParams(-1, 1000))
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout.layout(0, 0, 100, layout.measuredHeight)
        layout.onScrollChange(layout, 0, 120, 0, 0)
        assertEquals(200, sticky.top)
        layout.onScrollChange(layout, 0, 500, 0, 120)
        assertEquals(500, sticky.top)
    }

    @Test
    fun dividerDrawsABottomLineUnderEveryItem() {
        val divider = CustomDivider(2f)
        assertEquals(2f, divider.getDivider(0)!!.bottomSideLine!!.widthDp)
        divider.drawFirst = false
        assertEquals(0f, divider.getDivider(0)!!.bottomSideLine!!.widthDp)
        divider.horizontal = false
        assertEquals(2f, divider.getDivider(3)!!.rightSideLine!!.widthDp)
    }
}
