/*
 * Tracks whether a view has stayed on screen long enough to count as exposed, and reports changes
 * through a VisibilityListener. Each pre-draw pass measures the view's locally visible rectangle,
 * then either schedules a delayed task that marks the view exposed or cancels that task. register,
 * setVisible and setWindowFocus all feed the same gate: schedule goes ahead only while the handler
 * is attached, focused and visible. cancel removes the pending task and reports false if exposure
 * had been reported. Pre-draw checks start only after register is called.
 */
package com.tornebex.common.ui.views.exposure

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.sdk.commonsdk.biz.proguard.handler.HandlerAction
import com.bytedance.sdk.commonsdk.biz.proguard.listener2.VisibilityListener

class ExposureHandler(private val view: View) : ViewTreeObserver.OnPreDrawListener, HandlerAction {
    private val rect by lazy { Rect() }
    private var exposed = false
    private var hasWindowFocus = true
    private var attached = false
    private var delay: Long = 0
    private var scheduled = false
    private var exposureTask: Runnable? = null
    private var callback: VisibilityListener? = null
    private var visible = true
    private var areaThreshold = 0f

    fun setCallback(callback: VisibilityListener) {
        this.callback = callback
    }

    override fun onPreDraw(): Boolean {
        // An off-screen or hidden view cancels, and returning true lets the draw go ahead either
        // way.
        if (!view.getLocalVisibleRect(rect) || !view.isShown) {
            cancel()
            return true
        }
        // With a threshold set, both the visible height and width must exceed that fraction of the view
        if (areaThreshold > 0) {
            // For example, a threshold of 0.5 on a view 200 px tall needs more than 100 visible px
            // in height, and likewise in width.
            if (Math.abs(rect.bottom - rect.top) > areaThreshold * view.height && Math.abs(rect.right - rect.left) > areaThreshold * view.width) {
                schedule()
            } else {
                cancel()
            }
        } else {
            schedule()
        }
        return true
    }

    fun isExposed(): Boolean {
        return exposed
    }

    /**
     * 移除监听
     */
    fun unregister() {
        attached = false
        val viewTreeObserver = view.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(this)
        }
        cancel()
    }

    /**
     * 注册监听
     */
    fun register() {
        attached = true
        val viewTreeObserver = view.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnPreDrawListener(this)
        }
        schedule()
    }

    /**
     * 设置是否当前可见[visible]
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
        if (visible) {
            schedule()
        } else {
            cancel()
        }
    }

    /**
     * 当前窗口焦点变化[hasWindowFocus]
     */
    fun setWindowFocus(hasWindowFocus: Boolean) {
        this.hasWindowFocus = hasWindowFocus
        if (hasWindowFocus) {
            schedule()
        } else {
            cancel()
        }
    }

    fun setAreaThreshold(area: Float) {
        areaThreshold = area
    }

    fun setDelay(index: Long) {
        delay = index
    }

    /**
     * 安排执行任务
     */
    fun schedule() {
        if (!attached) return
        if (!hasWindowFocus) return
        if (!visible) return
        // This flag keeps repeated pre-draw calls from posting duplicate tasks. It stays true
        // after the task runs, until cancel clears it.
        if (scheduled) return
        scheduled = true
        exposureTask = Runnable { markExposed() }
        postDelayed(exposureTask, delay)
    }

    private fun markExposed() {
        // Reports true only on the first transition, so later runs do not call back again.
        if (!exposed) {
            exposed = true
            if (callback != null) {
                callback!!.onVisibilityChanged(true)
            }
        }
    }

    fun cancel() {
        // Because scheduled stays set after markExposed runs, cancel still reaches the exposed
        // check and reports false once.
        if (!scheduled) return
        scheduled = false
        removeCallbacks(exposureTask)
        if (exposed) {
            exposed = false
            if (callback != null) {
                callback!!.onVisibilityChanged(false)
            }
        }
    }
}
