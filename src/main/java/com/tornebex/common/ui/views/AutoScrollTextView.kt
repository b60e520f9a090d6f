/*
 * Cycles a TextSwitcher through a list of lines. startAutoScroll shows the next line, reports its
 * index, and posts a runnable that calls startAutoScroll again after duration milliseconds. This
 * forms a loop that runs until stopAutoScroll or detaching removes the runnable. Call setTextList
 * first: setAnimation and the loop both need more than one line to do anything, and a single line
 * is shown once without scheduling.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import com.tornebex.common.R

/**
 * 自动滚屏的视图
 */
class AutoScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs), ViewSwitcher.ViewFactory {

    /**
     * 文字大小
     */
    private var textSize: Float = 12f

    /**
     * 文字颜色
     */
    private var textColor: Int = Color.WHITE

    /**
     * 滚动的时间间隔
     */
    private var duration: Long = 0L

    /**
     * 规定滚动的文字
     */
    private val textList: ArrayList<CharSequence> = arrayListOf()

    /**
     * 当前滚动到的位置
     */
    private var currentIndex = -1

    /**
     * 开始滚动的回调
     */
    private var startScrollCallback: (Int) -> Unit = { }

    /**
     * 延时滚动的任务
     */
    private val startScrollRunnable by lazy {
        // Re-enters startAutoScroll with the last stored callback, so the callback keeps firing on
        // each tick without being passed again.
        Runnable {
            startAutoScroll(callback = startScrollCallback)
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AutoScrollTextView).apply {
            // Falls back to 12 px, not 12 sp, and makeView applies the size in pixels.
            textSize =
                getDimensionPixelSize(R.styleable.AutoScrollTextView_astv_textSize, 12).toFloat()
            textColor = getColor(R.styleable.AutoScrollTextView_astv_textColor, textColor)
            duration = getInt(R.styleable.AutoScrollTextView_astv_duration, 1000).toLong()
            recycle()
        }

        // Must come after the attribute reads, because setFactory builds the switcher's views
        // through makeView, which copies textColor and textSize.
        setFactory(this)
    }

    /**
     * 设置动画效果
     */
    fun setAnimation(animIn: Long, animOut: Long) {
        // animIn and animOut serve as both slide distance in pixels and time in ms; for example,
        // animIn = 300 enters from 300 px below over 300 ms.
        if (textList.size > 1) {
            // 设置进入动画，此处移动Y坐标显示
            setInAnimation(
                TranslateAnimation(
                    0F, 0F, animIn.toFloat(), 0F
                ).apply { duration = animIn }
            )
            // 设置移除动画，此处移动Y坐标移出
            setOutAnimation(
                TranslateAnimation(
                    0F, 0F, 0F, -animOut.toFloat()
                ).apply { duration = animOut }
            )
        }
    }

    /**
     * 开始自动滚动
     */
    fun startAutoScroll(callback: (Int) -> Unit = {}) {
        // 记录
        this.startScrollCallback = callback

        // 赋值
        if (textList.size > 0) {
            // currentIndex starts at -1, so the first call shows index 0; with 3 lines, the fourth
            // call gives 3 % 3 = 0 and wraps around.
            currentIndex++
            val index = currentIndex % textList.size
            val text = textList[index]
            setText(text)
            callback(index)
        }

        // Removing the pending runnable before posting keeps a repeated call from leaving two
        // loops that would advance twice per interval.
        if (textList.size > 1) {
            // 移除之前的滚动回调
            stopAutoScroll()

            // 等待时间
            postDelayed(startScrollRunnable, duration)
        }
    }

    /**
     * 停止自动滚动
     */
    fun stopAutoScroll() {
        removeCallbacks(startScrollRunnable)
    }

    /**
     * 创建 Item 的 view
     */
    override fun makeView(): View {
        return TextView(context).apply {
            // -1 is MATCH_PARENT, so each line fills the switcher and is centred.
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            gravity = Gravity.CENTER
            maxLines = 1
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@AutoScrollTextView.textSize)
        }
    }

    /**
     * 页面销毁时回调
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    /**
     * 设置文字
     */
    override fun setText(text: CharSequence) {
        (nextView as? TextView)?.text = text
        // showNext swaps the filled hidden view in and runs the in and out animations.
        showNext()
    }

    /**
     * 设置文字列表
     */
    fun setTextList(titles: List<CharSequence>) {
        // 移除之前的内容
        if (textList.isNotEmpty()) {
            // currentIndex is reset below so the next tick starts at the first line; a loop that
            // is already running continues over the new list.
            textList.clear()
        }

        // 添加新的内容
        textList.addAll(titles)

        // 初始化位置
        currentIndex = -1
    }
}
