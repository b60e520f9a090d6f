// Stand-in for SmartRefreshLayout (the AndroidX build is not served; the served AAR is built on the
// support library): a container whose content, pulled down from its top (or up from its bottom)
// past a threshold and let go, starts a refresh (or a load-more) until the listener finishes it.
package com.scwang.smart.refresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlin.math.abs

/**
 * Starts a refresh when its first child is pulled down, or a load-more when it is pulled up, past
 * a threshold. Unlike SmartRefreshLayout, which animates a header or footer view, this stub draws
 * neither, moves the child by half the drag, and puts the child back at once on finish.
 */
open class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RefreshLayout {

    private var enableRefresh = true
    private var enableLoadMore = false
    private var enableOverScrollDrag = false
    private var enableOverScrollBounce = true
    private var enableAutoLoadMore = true
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null

    var isRefreshing = false
        private set
    var isLoading = false
        private set
    var isNoMoreData = false
        private set

    private val threshold = 60 * resources.displayMetrics.density
    private var downY = 0f
    private var dragging = false

    fun setEnableRefresh(enabled: Boolean) = apply { enableRefresh = enabled }
    fun setEnableLoadMore(enabled: Boolean) = apply { enableLoadMore = enabled }
    fun setEnableOverScrollDrag(enabled: Boolean) = apply { enableOverScrollDrag = enabled }
    fun setEnableOverScrollBounce(enabled: Boolean) = apply { enableOverScrollBounce = enabled }
    /**
     * The flag is stored but never read, so reaching the bottom never starts a load-more by
     * itself, as it does in the library.
     */
    fun setEnableAutoLoadMore(enabled: Boolean) = apply { enableAutoLoadMore = enabled }
    fun setOnRefreshListener(listener: OnRefreshListener) = apply { refreshListener = listener }
    /**
     * Unlike the library, setting this listener does not turn load-more on, so
     * setEnableLoadMore(true) is still needed.
     */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener) = apply { loadMoreListener = listener }

    override fun finishRefresh(): RefreshLayout {
        isRefreshing = false
        content()?.translationY = 0f
        return this
    }

    override fun finishLoadMore(): RefreshLayout {
        isLoading = false
        content()?.translationY = 0f
        return this
    }

    override fun resetNoMoreData(): RefreshLayout {
        isNoMoreData = false
        return this
    }

    private fun content(): View? = if (childCount > 0) getChildAt(0) else null

    private fun busy() = isRefreshing || isLoading

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                val c = content() ?: return false
                if (!busy() && abs(dy) > 8 * resources.displayMetrics.density) {
                    dragging = (dy > 0 && enableRefresh && !c.canScrollVertically(-1)) ||
                        (dy < 0 && enableLoadMore && !isNoMoreData && !c.canScrollVertically(1))
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) onInterceptTouchEvent(event)
                if (dragging && (enableOverScrollDrag || enableOverScrollBounce)) {
                    content()?.translationY = (event.y - downY) / 2
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val dy = event.y - downY
                val wasDragging = dragging
                dragging = false
                if (wasDragging && event.actionMasked == MotionEvent.ACTION_UP && abs(dy) >= threshold) {
                    if (dy > 0) {
                        isRefreshing = true
                        refreshListener?.onRefresh(this)
                    } else {
                        isLoading = true
                        loadMoreListener?.onLoadMore(this)
                    }
                } else {
                    content()?.translationY = 0f
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
