package com.tornebex.common.ui.views.sticky

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tornebex.common.R
import com.bytedance.sdk.commonsdk.biz.proguard.sticky.ScrollChangeListener
import com.bytedance.sdk.commonsdk.biz.proguard.sticky.ViewOffsetHelper

/**
 * LinearLayout with sticky views support.
 * All views (when [LayoutParams.sticky] is set) in regular scrollable vertical container would be sticky to
 * nearest desired top edge.
 * The top of a view with [LayoutParams.pinned] set is kept as [stickyFixedViewTop].
 */
class StickyLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ScrollChangeListener {

    /**
     * Updated as a side effect of getOffsetHelper, holding the top of the last pinned sticky child
     * it examined.
     */
    var stickyFixedViewTop = 0

    companion object {
        const val STICKY_TYPE_NONE = 0 // none-sticky.
        const val STICKY_TYPE_TOP = 1 // sticky.
        const val STICKY_TYPE_BOTTOM = 2 // sticky and pinned.
    }

    init {
        // Without this flag the framework ignores getChildDrawingOrder and draws children in index
        // order.
        isChildrenDrawingOrderEnabled = true
    }

    // Draw children in reverse order so that later sticky views stay below earlier ones.
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int = childCount - i - 1

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams = LayoutParams(p)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean = p is LayoutParams

    /**
     * Looks for sticky views and offset helpers for sticky behavior.
     */
    private fun getOffsetHelper(child: View): ViewOffsetHelper? {
        // Children with other params types are never sticky.
        val lp = child.layoutParams as? LayoutParams ?: return null

        if (!lp.sticky) return null

        if (lp.pinned) {
            // Any lookup, including from onScrollChange or findPreviousStickyView, refreshes this
            // from the pinned child's current top.
            stickyFixedViewTop = child.top
        }

        // One helper per child, kept in the view tag so its offset survives between layout passes
        // and scroll events.
        return (child.getTag(R.id.view_offset_helper) as? ViewOffsetHelper) ?: ViewOffsetHelper(child).also {
            child.setTag(R.id.view_offset_helper, it)
        }
    }

    /**
     * Looks for the previous view with sticky behavior before the specified position.
     */
    private fun findPreviousStickyView(index: Int): View? {
        (index - 1 downTo 0).forEach { i ->
            val v: View = getChildAt(i)
            if (getOffsetHelper(v) != null) {
                return v
            }
        }

        return null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Children are positioned first, so each helper sees the child's fresh layout before its
        // offset is applied again.
        super.onLayout(changed, left, top, right, bottom)

        (0 until childCount).forEach { i ->
            val child: View = getChildAt(i)
            getOffsetHelper(child)?.run {
                onViewLayout()
                applyOffsets()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Make sure the min height will be equal to the last sticky view's measured height.
        for (i in childCount - 1 downTo 0) {
            val child: View = getChildAt(i)
            // Non-throwing only because checkLayoutParams makes added children carry this
            // LayoutParams type.
            val lp = (child.layoutParams as LayoutParams)
            if (lp.sticky) {
                // Only the last sticky child counts; with no sticky child the minimum height stays
                // unchanged.
                minimumHeight = child.measuredHeight
                break
            }
        }
    }

    /**
     * Example: a later sticky view has a layout top of 300 and the earlier one is 80 tall. At
     * scrollY 250 the later view gets offset max(-50, 0) = 0 and offsetHeight = max(-50 + 80, 0) =
     * 30. The earlier view, with a layout top of 0, is set to 250 - 30 = 220, so its bottom meets
     * 300.
     */
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        var offsetHeight = 0
        var pushing = false
        var offsetTarget = true
        // Runs from last to first so a later sticky view decides the push before the earlier one
        // is handled.
        for (i in childCount - 1 downTo 0) {
            val child: View = getChildAt(i)
            val offsetHelper = getOffsetHelper(child)
            if (offsetHelper != null) {
                // Adjust offset of the view based on how far it have to move.
                val offset = scrollY - offsetHelper.getLayoutTop()
                if (pushing) {
                    // Move the previous sticky view up to avoid overlapping, only once.
                    if (offsetTarget) {
                        // Only the nearest earlier sticky view is pushed; sticky views further up
                        // keep whatever offset they already had.
                        offsetHelper.setTopAndBottomOffset(offset - offsetHeight)
                        offsetTarget = false
                    }
                } else {
                    // Stick this view to the top edge.
                    offsetHelper.setTopAndBottomOffset(Math.max(offset, 0))
                    // Get previous sticky view offset to find offset difference.
                    val previousView = findPreviousStickyView(i)
                    if (previousView != null) {
                        offsetHeight = Math.max(offset + previousView.measuredHeight, 0)
                        // The previous sticky view has to be pushed up when this one reaches it.
                        pushing = offsetHeight > 0
                    }
                }
            }
        }
    }

    class LayoutParams : LinearLayout.LayoutParams {
        var sticky = false // toggle stickiness to true.
        var pinned = false // its top is kept as the sticky fixed view top.

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            c.obtainStyledAttributes(attrs, R.styleable.StickyLinearLayout_Layout).also { a ->
                when (a.getInt(R.styleable.StickyLinearLayout_Layout_stickyType, STICKY_TYPE_NONE)) {
                    STICKY_TYPE_TOP -> {
                        sticky = true
                    }
                    STICKY_TYPE_BOTTOM -> {
                        sticky = true
                        pinned = true
                    }
                }
                a.recycle()
            }
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(width: Int, height: Int, weight: Float) : super(width, height, weight)

        constructor(p: ViewGroup.LayoutParams?) : super(p)

        constructor(source: ViewGroup.MarginLayoutParams?) : super(source)

        constructor(source: LinearLayout.LayoutParams?) : super(source)
    }
}
