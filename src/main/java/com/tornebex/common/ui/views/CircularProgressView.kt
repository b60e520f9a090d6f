/*
 * Draws a ring of two arcs: a background arc and a progress arc whose sweep is progEndAngle scaled
 * by progress out of 100. The constructor reads paints, angles and optional gradient color pairs
 * from attributes. onMeasure then fits a centred square rectangle inside the padding and rebuilds
 * any gradient shaders for the new size; onDraw draws nothing until that rectangle exists. Setters
 * change a paint or value and invalidate, and animateProgress reaches a target through a
 * ValueAnimator that calls setProgress on each frame.
 */
package com.tornebex.common.ui.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.tornebex.common.R

class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 进度条画笔
     */
    private val progPaint: Paint
    /**
     * Empty means the paint's solid color is used; two or more entries make onMeasure install a
     * gradient shader.
     */
    private var progColors: IntArray = intArrayOf()
    /**
     * Percentage of progEndAngle to sweep; nothing here limits it to the range 0 to 100.
     */
    private var progress = 0
    private var progAnimator: ValueAnimator? = null
    /**
     * Angles are canvas degrees measured clockwise from three o'clock, so 270 starts at the top;
     * the end angles are passed to drawArc as sweep lengths.
     */
    private var progStartAngle = 270F
    private var progEndAngle = 360F

    /**
     * 背景画笔
     */
    private val backPaint: Paint
    private var backColors: IntArray = intArrayOf()
    private var backStartAngle = 0F
    private var backEndAngle = 360F

    /**
     * Null until the first onMeasure.
     */
    private var arcRect: RectF? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView)

        backPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            // Falls back to a 5 px stroke when the attribute is absent.
            strokeWidth = typedArray.getDimension(R.styleable.CircularProgressView_tcp_backWidth, 5.0F)
            color = typedArray.getColor(R.styleable.CircularProgressView_tcp_backColor, 0xFFCCCCCC.toInt())
        }

        progPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth =
                typedArray.getDimension(R.styleable.CircularProgressView_tcp_progWidth, 10.0F)
            color = typedArray.getColor(R.styleable.CircularProgressView_tcp_progColor, 0xFF0000FF.toInt())
        }

        // 背景渐变
        val backStartColor: Int = typedArray.getColor(R.styleable.CircularProgressView_tcp_backStartColor, -1)
        val backEndColor: Int = typedArray.getColor(R.styleable.CircularProgressView_tcp_backEndColor, -1)
        // -1 marks an unset attribute; a gradient is kept only when both ends are given, and its
        // shader is created in onMeasure.
        if (backStartColor != -1 && backEndColor != -1) {
            backColors = intArrayOf(backStartColor, backEndColor)
        }

        // 进度渐变
        val progStartColor: Int = typedArray.getColor(R.styleable.CircularProgressView_tcp_progStartColor, -1)
        val progEndColor: Int = typedArray.getColor(R.styleable.CircularProgressView_tcp_progEndColor, -1)
        if (progStartColor != -1 && progEndColor != -1) {
            progColors = intArrayOf(progStartColor, progEndColor)
        }

        // 当前进度
        progress = typedArray.getInteger(R.styleable.CircularProgressView_tcp_progress, progress)

        // 进度条的开始和结束角度
        backStartAngle = typedArray.getFloat(R.styleable.CircularProgressView_tcp_backStartAngle, backStartAngle)
        progStartAngle = typedArray.getFloat(R.styleable.CircularProgressView_tcp_progStartAngle, progStartAngle)
        backEndAngle = typedArray.getFloat(R.styleable.CircularProgressView_tcp_backEndAngle, backEndAngle)
        progEndAngle = typedArray.getFloat(R.styleable.CircularProgressView_tcp_progEndAngle, progEndAngle)

        // 释放
        typedArray.recycle()
    }

    /**
     * 设置背景渐变色
     */
    fun setBackGradientColor(@ColorRes startColor: Int, @ColorRes endColor: Int) {
        backColors = intArrayOf(
            ContextCompat.getColor(context, startColor),
            ContextCompat.getColor(context, endColor)
        )
        // The gradient runs down the y axis for measuredWidth pixels; before the first measure
        // that length is 0, and onMeasure later rebuilds the shader from backColors.
        backPaint.shader = LinearGradient(
            0F, 0F,
            0F, measuredWidth.toFloat(),
            backColors, null, Shader.TileMode.MIRROR
        )
        invalidate()
    }

    /**
     * 设置进度渐变色
     */
    fun setProgGradientColor(@ColorRes startColor: Int, @ColorRes endColor: Int) {
        progColors = intArrayOf(
            ContextCompat.getColor(context, startColor),
            ContextCompat.getColor(context, endColor)
        )
        progPaint.shader = LinearGradient(
            0F, 0F,
            0F, measuredWidth.toFloat(),
            progColors, null, Shader.TileMode.MIRROR
        )
        invalidate()
    }

    fun animateProgress(progress: Int, animTime: Long) {
        // Cancels any running animation so two animators don't alternate setProgress calls.
        progAnimator?.cancel()
        // A zero or negative time jumps straight to the value.
        if (animTime <= 0L) {
            // 设置当前进度
            setProgress(progress)
        } else {
            // 动画显示进度条
            progAnimator = ValueAnimator.ofInt(this.progress, progress).apply {
                addUpdateListener { setProgress(it.animatedValue as Int) }
                interpolator = OvershootInterpolator()
                duration = animTime
                start()
            }
        }
    }

    fun getProgress(): Int {
        return progress
    }

    override fun onDraw(canvas: Canvas) {
        // With the defaults, progress 25 sweeps 360 * 25 / 100 = 90 degrees, from the top to three
        // o'clock; the background arc sweeps backEndAngle from backStartAngle.
        super.onDraw(canvas)

        // 画背景图
        arcRect?.let { canvas.drawArc(it, backStartAngle, backEndAngle, false, backPaint) }
        // 画进度
        arcRect?.let { canvas.drawArc(it, progStartAngle, progEndAngle * progress / 100, false, progPaint) }
    }

    /**
     * Suppresses the lint warning for the RectF and shaders allocated in onMeasure.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val contentWidth = measuredWidth - paddingLeft - paddingRight
        val contentHeight = measuredHeight - paddingTop - paddingBottom
        // 取最小的那个值
        val diameter = minOf(contentWidth, contentHeight) - maxOf(backPaint.strokeWidth, progPaint.strokeWidth)
        val left = paddingLeft + (contentWidth - diameter) / 2
        val top = paddingTop + (contentHeight - diameter) / 2
        arcRect = RectF(
            left,
            top,
            left + diameter,
            diameter + top
        )

        // Shaders are rebuilt on each measure so the gradient length follows the current width.
        if (backColors.size > 1) {
            // 赛色器
            val linearGradient = LinearGradient(
                0F, 0F,
                0F, measuredWidth.toFloat(),
                backColors, null, Shader.TileMode.MIRROR
            )
            backPaint.shader = linearGradient
        }

        if (progColors.size > 1) {
            // 赛色器
            val linearGradient = LinearGradient(
                0F, 0F,
                0F, measuredWidth.toFloat(),
                progColors, null, Shader.TileMode.MIRROR
            )
            progPaint.shader = linearGradient
        }
    }

    fun setBackColor(@ColorRes color: Int) {
        backPaint.color = ContextCompat.getColor(context, color)
        // Clearing the colors stops the next onMeasure from putting a gradient back over the solid
        // color.
        backColors = intArrayOf()
        backPaint.shader = null
        invalidate()
    }

    fun setBackWidth(width: Int) {
        // Only redraws; arcRect keeps the inset from the last onMeasure until the next layout
        // pass.
        backPaint.strokeWidth = width.toFloat(); invalidate()
    }

    fun setProgColor(@ColorRes color: Int) {
        progPaint.color = ContextCompat.getColor(context, color)
        progColors = intArrayOf()
        progPaint.shader = null
        invalidate()
    }

    fun setProgWidth(width: Int) {
        progPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setProgress(progress: Int) {
        // The value is taken as given, without clamping.
        this.progress = progress
        invalidate()
    }

    fun setBackColor(@ColorRes colorArray: IntArray) {
        // A gradient needs at least two colors, so shorter arrays are ignored and the current look
        // stays.
        if (colorArray.size < 2) {
            return
        }

        backColors = IntArray(colorArray.size)
        // Each resource ID is resolved to a color int in the same position.
        colorArray.forEachIndexed { index, color -> backColors[index] = ContextCompat.getColor(context, color) }

        // 赛色器
        val linearGradient = LinearGradient(
            0F, 0F,
            0F, measuredWidth.toFloat(),
            backColors, null, Shader.TileMode.MIRROR
        )
        backPaint.shader = linearGradient

        invalidate()
    }

    fun setProgColor(@ColorRes colorArray: IntArray) {
        if (colorArray.size < 2) {
            return
        }

        progColors = IntArray(colorArray.size)
        colorArray.forEachIndexed { index, color -> progColors[index] = ContextCompat.getColor(context, color) }

        // 赛色器
        val linearGradient = LinearGradient(
            0F, 0F,
            0F, measuredWidth.toFloat(),
            progColors, null, Shader.TileMode.MIRROR
        )
        progPaint.shader = linearGradient

        invalidate()
    }
}
