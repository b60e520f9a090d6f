/*
 * Extends NestedScrollView to report dragging and idle scroll states, plus reaching the top or
 * bottom, to one OnScrollStateListener. While a finger is down, touch events set the dragging
 * state. On release, and on each scroll change made without a finger, a 100 ms CountDownTimer is
 * restarted, and its finish sets the idle state. Assigning scrollState is what calls the listener,
 * and an idle assignment also checks the edges. With onlyChildScroll set, the view stops
 * intercepting, handling touches, scrolling and reporting.
 */
package com.tornebex.common.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

open class MyNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface OnScrollStateListener {
        fun onScrollStateChanged(newState: Int)
        fun onScrollToTop()
        fun onScrollToBottom()
    }


    /**
     * Lets a caller override only the callbacks it needs.
     */
    open class ScrollListenerAdapter : OnScrollStateListener {
        override fun onScrollStateChanged(newState: Int) = Unit
        override fun onScrollToTop() = Unit
        override fun onScrollToBottom() = Unit
    }

    private var touchDown = false

    private var idleTimer: CountDownTimer? = null

    private var onlyChildScroll = false

    private var scrollListener: OnScrollStateListener? = null

    companion object {
        const val STATE_IDLE = 1
        const val STATE_DRAGGING = 2
    }

    /**
     * Every assignment notifies the listener, even when the state is unchanged, because the setter
     * does not compare values.
     */
    private var scrollState = STATE_IDLE
        set(value) {
            field = value

            scrollListener?.onScrollStateChanged(value)

            if (value == STATE_IDLE) {
                if (scrollY == 0) {
                    scrollListener?.onScrollToTop()
                } else {
                    val child = getChildAt(0)
                    val lastChildY = child?.measuredHeight
                    // Bottom means the child's measured height equals scrollY plus the view
                    // height; a 2000 px child, an 800 px view and scrollY 1200 match.
                    if (lastChildY == scrollY + getHeight())
                        scrollListener?.onScrollToBottom()
                }
            }
        }

    fun cancelIdleTimer() {
        idleTimer?.cancel()
    }


    fun updateTouchState(touching: Boolean) {
        touchDown = touching
        if (touching) {
            cancelIdleTimer()
            scrollState = STATE_DRAGGING
        } else {
            startIdleTimer()
        }
    }

    // Reports the idle state once scrolling has stopped for 100 ms
    fun startIdleTimer() {
        if (idleTimer == null) {
            // Created once and restarted on each call, so the 100 ms count begins again from the
            // latest call.
            idleTimer = object : CountDownTimer(100, 1) {
                override fun onFinish() {
                    scrollState = STATE_IDLE
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }
        }
        idleTimer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelIdleTimer()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (onlyChildScroll) false else super.onInterceptTouchEvent(event)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (onlyChildScroll)
            return

        super.onScrollChanged(l, t, oldl, oldt)

        if (scrollListener != null) {
            // Finger-driven scrolls are already in the dragging state from onTouchEvent, so only
            // scrolls with no finger down, such as a fling, are tracked here.
            if (touchDown) {
                return
            }

            cancelIdleTimer()
            // Checked first so that a fling reports dragging once rather than on every scroll
            // change.
            if (scrollState != STATE_DRAGGING)
                scrollState = STATE_DRAGGING

            startIdleTimer()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (onlyChildScroll) {
            return false
        }

        if (scrollListener != null) {
            // Exceptions from this state tracking, including those from listener callbacks, are
            // swallowed, so super still receives the event.
            runCatching {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> updateTouchState(true)
                    MotionEvent.ACTION_MOVE -> updateTouchState(true)
                    MotionEvent.ACTION_UP -> updateTouchState(false)
                    MotionEvent.ACTION_CANCEL -> updateTouchState(false)
                }
            }
        }

        return super.onTouchEvent(event)
    }

    override fun scrollTo(x: Int, y: Int) {
        if (onlyChildScroll) {
            return
        }

        super.scrollTo(x, y)
    }

    fun setOnlyChildScroll(canScroll: Boolean) {
        this.onlyChildScroll = canScroll
    }

    fun setScrollListener(listener: OnScrollStateListener) {
        this.scrollListener = listener
    }
}
