/*
 * Checks three custom views by calling onDraw directly with Recorder, a Canvas that only logs
 * circle centres, copies of round rects with their paint colour, and bitmap left edges.
 * FancyProgress4 is checked for its dot positions before start and after a drag. ProgressView is
 * checked for the geometry of its track, fill and thumb at 50 percent. CustomViewPager is checked
 * to pass touches on once scrolling is turned off.
 */
package com.pelritec.shiguang.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pelritec.shiguang.navigation.adapter.ViewPagerAdapter
import com.pelritec.shiguang.navigation.view.CustomViewPager
import com.pelritec.shiguang.update.view.ProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's own views: the four-dot loading animation, the download progress bar and the pager's swipe lock. */
@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    /**
     * A field initialiser, so each test gets its own activity, since JUnit creates a new instance
     * for each test method.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Records what a view draws. */
    private class Recorder : Canvas() {
        val circles = mutableListOf<PointF>()
        val rects = mutableListOf<Pair<RectF, Int>>()
        val bitmaps = mutableListOf<Float>()
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { circles += PointF(cx, cy) }
        // The rect is copied, so a caller that reuses one RectF for several draws cannot change
        // what was recorded.
        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) { rects += RectF(rect) to paint.color }
        override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) { bitmaps += left }
    }

    /**
     * Gives the dots' centres as (x, y) pairs in the order onDraw drew them.
     */
    private fun dots(view: FancyProgress4) = Recorder().also { view.onDraw(it) }.circles.map { it.x to it.y }

    @Test
    fun loadingDotsCircleTheSquareAndFollowADrag() {
        val view = FancyProgress4(activity)
        activity.setContentView(view)
        assertEquals((0f to 0f), dots(view)[0])
        view.start()
        assertTrue(view.animator.isRunning)
        // A drag of 100 px scrubs 2000 ms into the 4000 ms loop: each dot has moved two corners on.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100f, 0f, 0))
        // Here the square's side is 50 px, so each dot sits on one of the corners 0 and 50.
        assertEquals(listOf(50f to 50f, 0f to 50f, 0f to 0f, 50f to 0f), dots(view))
        view.stop()
        // stop hides the view as INVISIBLE, not GONE, so it still takes its space in the layout.
        assertEquals(View.INVISIBLE, view.visibility)
        assertFalse(view.animator.isRunning)
    }

    @Test
    fun downloadBarFillsGreenUpToTheThumb() {
        val view = ProgressView(activity)
        // A fixed size of 560 by 80 px makes the bar's geometry depend only on density.
        view.measure(MeasureSpec.makeMeasureSpec(560, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY))
        view.setProgress(50)
        val canvas = Recorder().also { view.onDraw(it) }
        val d = view.density
        // The first drawn rect is the track and the second is the fill. Fewer than two rects
        // throws.
        val (track, fill) = canvas.rects
        assertEquals(Color.parseColor("#d9d9d9"), track.second)
        assertEquals(17 * d + 488, track.first.right, 0.01f)
        assertEquals(Color.parseColor("#7ec059"), fill.second)
        // At progress 50 the fill covers half of the 488 px span, which is 244, and it ends 10 px
        // past the thumb's left edge, which is checked below.
        assertEquals(18 * d + 244 + 10, fill.first.right, 0.01f)
        assertEquals(56f, fill.first.top, 0.01f)
        // The thumb bitmap's left edge, 18 × density + 244, sits where the fill's 50 percent point
        // lies.
        assertEquals(18 * d + 244, canvas.bitmaps[0], 0.01f)
    }

    @Test
    fun lockedPagerLeavesTheSwipeToItsPages() {
        val pager = CustomViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        pager.adapter = ViewPagerAdapter(activity.supportFragmentManager, listOf(Fragment(), Fragment()))
        // Runs the work queued by setting the adapter before any touch is sent.
        shadowOf(Looper.getMainLooper()).idle()
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        // The same down event is sent before and after the lock, so only setCanScroll(false)
        // changes the result.
        assertTrue(pager.onTouchEvent(down))
        pager.setCanScroll(false)
        assertFalse(pager.onTouchEvent(down))
        // With scrolling off, the pager neither handles nor intercepts the touch, which leaves it
        // to its pages.
        assertFalse(pager.onInterceptTouchEvent(down))
    }
}
