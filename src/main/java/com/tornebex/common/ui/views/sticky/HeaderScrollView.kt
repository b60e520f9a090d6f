/*
 * Collapses a header before its content scrolls, and in sticky mode can pin the scroll offset at a
 * point inside the header so only the content moves. The single child container's first child is
 * the header and its second is the content. In sticky mode, onMeasure makes the container taller
 * than the viewport by the header's collapsible height, and nested pre-scrolls move this view
 * until the header reaches its minimum height. scrollTo, the touch handlers and updateStickyScroll
 * share the scrollable and lastStickyTop state. When the header is a StickyLinearLayout, every
 * scroll change is forwarded to it.
 */
package com.tornebex.common.ui.views.sticky

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tornebex.common.ui.views.MyNestedScrollView
import java.lang.ref.WeakReference
import kotlin.math.min

/**
 * 可折叠的嵌套滚动视图
 * 唯一的直接子布局中必须包含两个子视图：Header 与内容区域
 */
@Suppress("unused")
class HeaderScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MyNestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Weak references to RecyclerViews returned by findRecyclerView, keyed by hashCode, so
     * expandHeader can reset all of them without keeping them alive.
     */
    private val rvArray by lazy { SparseArray<WeakReference<RecyclerView>>() }

    // 状态管理
    private var scrollable = false
    /**
     * Set to true by nested pre-scroll and nested scroll callbacks; awakenScrollBars reads it.
     */
    private var isNestedScrolling = false
    /**
     * Off by default; it switches measuring, clamping, flinging and pinning to the header-collapse
     * behaviour.
     */
    private var stickyMode = false
    /**
     * Cached in onFinishInflate so onScrollChanged can skip forwarding when the header cannot take
     * it.
     */
    private var hasStickyHead = false

    // 视图引用
    private lateinit var headView: ViewGroup
    /**
     * Second child of the container; findRecyclerView searches it for the scrolling list.
     */
    private lateinit var contentView: ViewGroup

    // Runnable对象
    private var resetScrollRunnable: Runnable? = null
    /**
     * Each runnable is created on first use and reused, so removeCallbacks before posting restarts
     * a pending run instead of stacking a second one.
     */
    private var stickyScrollRunnable: Runnable? = null

    /**
     * Disabling motion event splitting keeps one pointer stream for the sticky touch checks;
     * scrollable starts true, so the view begins in the unpinned state.
     */
    init {
        overScrollMode = OVER_SCROLL_NEVER
        isMotionEventSplittingEnabled = false
        scrollable = true
    }

    /**
     * 当前Header高度
     */
    private val headViewHeight: Int
        get() = if (headView.visibility == View.VISIBLE) headView.measuredHeight else 0

    /**
     * 最小高度
     */
    private val headViewMinHeight: Int
        get() = if (headView.visibility == View.VISIBLE) headView.minimumHeight else 0

    /**
     * 内容区域高度计算
     */
    private val contentViewHeight: Int
        get() = if (contentView.visibility == View.VISIBLE) {
            // For example, a 1000 px viewport with a 400 px header of 100 px minimum height gives
            // 1300, so once 300 px are scrolled the content exactly fills the view.
            measuredHeight + headViewHeight - headViewMinHeight
        } else {
            measuredHeight
        }

    /**
     * 固定视图的顶部距离，Header不是StickyLinearLayout时为0
     */
    private val stickyFixedViewTop: Int
        get() = (headView as? StickyLinearLayout)?.stickyFixedViewTop ?: 0

    /**
     * Header布局变化监听
     */
    private fun onHeadLayoutChanged(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Replays the current offset on every header relayout so a StickyLinearLayout can
        // reposition its fixed part for its new size.
        val headView = headView
        if (headView is StickyLinearLayout) {
            headView.onScrollChange(this, scrollX, scrollY, scrollX, scrollY)
        }
    }

    private fun scrollToY(y: Int) {
        scrollTo(0, y)
    }

    /**
     * Resets every cached list that is still alive, not only the one on the current page.
     */
    private fun scrollRecyclerViewToTop() {
        for (i in 0 until rvArray.size()) {
            val key = rvArray.keyAt(i)
            rvArray.valueAt(i).get()?.scrollToPosition(0)
        }
    }

    private var stickyFixedListener: ((Boolean) -> Unit)? = null

    /**
     * Returns early when the value is unchanged, so the listener fires only on real transitions;
     * becoming scrollable first halts any child fling.
     */
    private fun setScrollable(value: Boolean) {
        if (scrollable == value) return
        scrollable = value
        if (scrollable) {
            stopChildScroll()
        }

        // The listener receives true when the content becomes fixed and false when it is released.
        stickyFixedListener?.invoke(!scrollable)
    }

    fun isStickyMode(): Boolean = stickyMode

    /**
     * 判断内容区域是否固定
     */
    fun isStickyFixed(): Boolean = stickyMode && !scrollable

    /**
     * 测量子视图
     */
    fun measureChildren() {
        // Gives every child the full width and the content height from contentViewHeight, both as
        // exact sizes.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentViewHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Offset that was last pinned; when not scrollable it is compared with stickyFixedViewTop so a
     * pin is repeated only after the sticky point moves.
     */
    private var lastStickyTop = 0

    /**
     * 查找内容区域中的RecyclerView，直接传入的RecyclerView会被缓存
     * ViewPager2 只在当前页中查找
     */
    fun findRecyclerView(contentView: ViewGroup): RecyclerView? {
        // Only an exact RecyclerView instance is returned and cached; a subclass is treated as an
        // ordinary ViewGroup and its children are searched.
        if (contentView is RecyclerView && contentView.javaClass == RecyclerView::class.java) {
            if (rvArray[contentView.hashCode()] == null) rvArray.put(
                contentView.hashCode(), WeakReference(contentView)
            )
            return contentView
        }
        val view = if (contentView is ViewPager2) {
            val first = contentView.getChildAt(0)
            val itemCount = contentView.adapter?.itemCount ?: 0
            // A page is chosen by currentItem only when the ViewPager2's first child holds one
            // child per adapter item; otherwise the whole pager is searched.
            if (first is ViewGroup && itemCount == first.childCount) {
                val currentItem = contentView.currentItem
                val page = first.getChildAt(currentItem)
                if (page is ViewGroup) page else contentView
            } else contentView
        } else contentView
        // Depth-first search that returns the first match, so an earlier list wins over a later
        // one.
        for (index in 0 until view.childCount) {
            val child = view.getChildAt(index)
            when (child) {
                is ViewGroup -> {
                    val rv = findRecyclerView(child)
                    if (rv != null) {
                        return rv
                    }
                }
            }
        }
        return null
    }

    /**
     * 更新粘性滚动位置
     */
    fun updateStickyScroll(l: Int, t: Int): Boolean {
        val stickyPosition = stickyFixedViewTop
        // Pinned state: re-pins only when the sticky point moved. Scrollable state: any offset
        // past a positive sticky point is pulled back to it. A true result tells scrollTo that the
        // offset was taken over here.
        return if (!scrollable && stickyPosition != lastStickyTop) {
            lastStickyTop = stickyPosition
            super.scrollTo(l, lastStickyTop)
            true
        } else if (scrollable && stickyPosition > 0 && t > stickyPosition) {
            lastStickyTop = stickyPosition
            super.scrollTo(l, lastStickyTop)
            // Sends the content list back to its first position when it can still scroll down, so
            // the content restarts at the top once pinned.
            findRecyclerView(contentView)?.let { rv ->
                if (rv.canScrollVertically(1)) {
                    rv.scrollToPosition(0)
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * 处理触摸事件
     */
    fun handleStickyTouch(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                if (!scrollable) return
                val stickyPosition = stickyFixedViewTop
                // Pins within 5 px of the sticky point. For example, with stickyPosition 400 and
                // scrollY 396, 400 <= 401 holds, so the view jumps to 400 and becomes fixed.
                if (stickyPosition > 0 && stickyPosition <= scrollY + 5) {
                    lastStickyTop = stickyPosition
                    super.scrollTo(0, lastStickyTop)
                    setScrollable(false)
                }
            }
        }
    }

    /**
     * 滚动到固定内容
     * @param scrollDurationMs 滚动时长
     */
    fun scrollToStickyTop(scrollDurationMs: Int = 500) {
        // Marks the view fixed before scrolling, so the animation and the final scrollToY both run
        // under the pinned rules of scrollTo. The target is one pixel past the sticky point.
        if (!scrollable) return
        setScrollable(false)
        val fixedViewTop = stickyFixedViewTop + 1
        smoothScrollTo(0, fixedViewTop, scrollDurationMs)
        removeCallbacks(stickyScrollRunnable)
        if (stickyScrollRunnable == null) {
            stickyScrollRunnable = Runnable {
                scrollToY(fixedViewTop)
            }
        }
        postDelayed(stickyScrollRunnable, scrollDurationMs.toLong())
    }

    /**
     * 停止子视图滚动
     */
    fun stopChildScroll() {
        findRecyclerView(contentView)?.let { recyclerView ->
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                recyclerView.stopScroll()
            }
            // Ends the list's non-touch nested scroll with this view as well, so a stopped fling
            // does not leave that nested pass open.
            onStopNestedScroll(recyclerView, ViewCompat.TYPE_NON_TOUCH)
        }
    }

    /**
     * 展开Header
     * @param scrollDurationMs 滚动时长
     */
    fun expandHeader(scrollDurationMs: Int = 500) {
        // Unpins, animates the header back to fully expanded, and 200 ms later returns every
        // cached list to position 0.
        if (scrollable) return
        setScrollable(true)
        smoothScrollTo(0, 0, scrollDurationMs)
        removeCallbacks(resetScrollRunnable)
        if (resetScrollRunnable == null) {
            resetScrollRunnable = Runnable {
                scrollRecyclerViewToTop()
            }
        }
        postDelayed(resetScrollRunnable, 200)
    }

    override fun awakenScrollBars(): Boolean {
        // In sticky mode during nested scrolling it only redraws and reports true rather than
        // waking the scrollbars through the superclass.
        return if (!stickyMode) {
            super.awakenScrollBars()
        } else if (isNestedScrolling) {
            invalidate()
            true
        } else {
            super.awakenScrollBars()
        }
    }

    override fun fling(velocityY: Int) {
        if (!stickyMode) {
            super.fling(velocityY)
            return
        }
        // A fling goes to the content list while that list can still scroll down; otherwise this
        // view flings, and it also flings when no list is found.
        findRecyclerView(contentView)?.let { recyclerView ->
            if (recyclerView.canScrollVertically(1)) {
                recyclerView.fling(0, velocityY)
            } else {
                super.fling(velocityY)
            }
        } ?: super.fling(velocityY)
    }

    override fun onDetachedFromWindow() {
        // Pending runnables are removed so they cannot run after detach.
        super.onDetachedFromWindow()
        // 移除所有回调
        removeCallbacks(resetScrollRunnable)
        removeCallbacks(stickyScrollRunnable)
        // 清理监听器
        stickyFixedListener = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throws if the first child is not a ViewGroup, if it has anything but two children, or if
        // either of those two is not a ViewGroup.
        val container = getChildAt(0) as ViewGroup
        check(container.childCount == 2) {
            "$TAG is designed for nested scrolling and can only have two direct child"
        }
        headView = container.getChildAt(0) as ViewGroup
        contentView = container.getChildAt(1) as ViewGroup
        hasStickyHead = headView is StickyLinearLayout
        if (hasStickyHead) {
            headView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onHeadLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleStickyTouch(ev)
        // While pinned, touches are neither intercepted nor handled, so they reach the content's
        // own scrolling views.
        if (!scrollable) return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the full size of both measure specs, gives the header an unbounded height, then
        // sizes the container from contentViewHeight.
        if (!stickyMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // 设置自身尺寸
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)

        // 测量Header
        headView.measure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        // 测量内容区域
        measureChildren()
    }

    override fun onNestedPreScroll(
        target: View, dx: Int, dy: Int, consumed: IntArray, type: Int,
    ) {
        if (!stickyMode) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }
        // Only when no ancestor consumed the pre-scroll does an upward drag collapse the header;
        // the whole dy is reported as consumed while scrollTo caps the offset at the collapsible
        // height.
        if (!dispatchNestedPreScroll(dx, dy, consumed, null, type)) {
            val headViewHeight = headViewHeight
            val headMargin = headViewHeight - headView.minimumHeight
            if (dy > 0 && scrollY < headMargin) {
                isNestedScrolling = true
                scrollBy(0, dy)
                consumed[1] = dy
            }
        }
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int, consumed: IntArray,
    ) {
        isNestedScrolling = true
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (!stickyMode) {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
            return
        }
        val headViewHeight = headViewHeight
        val headMargin = headViewHeight - headView.minimumHeight
        // Caps the vertical offset at the header's collapsible height, header height minus its
        // minimum height.
        super.onOverScrolled(scrollX, min(headMargin, scrollY), clampedX, clampedY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Sends each scroll change to a StickyLinearLayout header, but only in sticky mode.
        if (!stickyMode || !hasStickyHead) return
        val head = headView
        if (head is StickyLinearLayout) {
            head.onScrollChange(this, l, t, oldl, oldt)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleStickyTouch(event)
        // Runs the sticky check before the scrollable test, so a touch that pins the view is
        // already refused.
        if (!scrollable) return false
        return super.onTouchEvent(event)
    }

    override fun scrollTo(x: Int, y: Int) {
        val headViewHeight = headViewHeight
        val headMargin = headViewHeight - headView.minimumHeight
        // Outside sticky mode it only clamps to the collapsible height. When pinned, the request
        // goes to updateStickyScroll and is otherwise dropped. When scrollable, passing the sticky
        // point pins the view and makes it fixed.
        if (!stickyMode) {
            super.scrollTo(x, min(headMargin, y))
            return
        }
        if (!scrollable) {
            updateStickyScroll(x, y)
            return
        }
        if (updateStickyScroll(x, y)) {
            setScrollable(false)
            return
        }
        super.scrollTo(x, min(headMargin, y))
    }

    /**
     * 监听内容区域是否固定
     */
    fun setStickyFixedListener(stickyFixedListener: (Boolean) -> Unit) {
        this.stickyFixedListener = stickyFixedListener
    }

    /**
     * 修改粘性模式
     */
    fun setStickyMode(value: Boolean) {
        if (stickyMode == value) return
        stickyMode = value
        // Requests a new layout because onMeasure measures differently in each mode.
        requestLayout()
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        // A new touch-driven nested scroll first halts any child fling, so the list does not keep
        // settling under the new drag.
        if (stickyMode && scrollable && type == ViewCompat.TYPE_TOUCH) {
            stopChildScroll()
        }
        return super.startNestedScroll(axes, type)
    }

    companion object {
        /**
         * Used in the message thrown by the two-child check in onFinishInflate.
         */
        private val TAG: String = HeaderScrollView::class.java.simpleName
    }
}
