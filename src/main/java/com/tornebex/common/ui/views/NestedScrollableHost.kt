/*
 * Wraps one scrollable child inside a ViewPager2 and decides, gesture by gesture, whether the
 * nearest ancestor pager may intercept the touch. On each intercept pass it finds the pager and
 * skips children that cannot scroll either way. It blocks parent interception on down. Once
 * movement passes the touch slop, it either hands the gesture back to the parents or keeps it for
 * the child. The host never intercepts events itself; it only changes its parents' permission to
 * intercept.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the view hierarchy to the closest ViewPager2 ancestor, or returns null if
            // there is none.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        // Content moves against the finger, so a positive finger delta checks scrolling in the
        // negative direction; dx 40 checks canScrollHorizontally(-1).
        val nestDirection = -sign(direction).toInt()
        return when (orientation) {
            ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(nestDirection) ?: false
            ORIENTATION_VERTICAL -> child?.canScrollVertically(nestDirection) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    fun handleTouchEvent(e: MotionEvent) {
        val pager = parentViewPager ?: return
        val orientation = pager.orientation

        // A child that cannot scroll in either direction leaves the pager's default handling
        // untouched.
        if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f)) return

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                val isVpHorizontal = orientation == ORIENTATION_HORIZONTAL

                // Movement along the pager's axis is weighted at half so the child wins near-diagonal drags
                val scaleX = if (isVpHorizontal) 0.5f else 1f
                val scaledDx = abs(dx) * scaleX
                val scaleY = if (isVpHorizontal) 1f else 0.5f
                val scaledDy = abs(dy) * scaleY

                // With a horizontal pager, slop 16, dx 40 and dy 20, both scaled values are 20 and
                // pass the slop; the tie counts as movement along the pager's axis, so the child
                // keeps the drag if it can scroll toward -1.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // Movement mostly across the pager's axis lets the parents intercept again.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        val dXY = if (isVpHorizontal) dx else dy
                        if (canScrollInDirection(orientation, dXY)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // At the child's edge in the drag direction, the parents, including
                            // the pager, may intercept.
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }
}
