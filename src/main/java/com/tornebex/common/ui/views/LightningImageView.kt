/*
 * Draws a moving diagonal light band over the image: a LinearGradient shader, painted with LIGHTEN
 * blending across the whole view, has its local matrix shifted by a 1500 ms ValueAnimator. The
 * gradient and its matrix are built once, on the first nonzero size in onSizeChanged, and drawing
 * happens only while running is set and that matrix exists. With autoRun on, construction
 * registers a one-shot global layout listener that starts the animator after the first layout
 * unless stopAnimation was called first. Detaching ends the animator, and reattaching restarts it
 * while running is still set.
 */
package com.tornebex.common.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView

class LightningImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private lateinit var paint: Paint

    private lateinit var valueAnimator: ValueAnimator

    private lateinit var rect: Rect

    private var gradientShader: Shader? = null

    private var shaderMatrix: Matrix? = null

    /**
     * Captured from the first nonzero size; a zero width means the gradient has not been built
     * yet.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private var translateX: Float = 0f
    private var translateY: Float = 0f

    /**
     * Set by startAnimation or the layout listener and cleared only by stopAnimation; onDraw draws
     * the band only while it is true.
     */
    private var running: Boolean = false

    /**
     * Set by stopAnimation so that a pending auto-start from the layout listener is skipped.
     */
    private var autoStartCancelled = false

    private var autoRun = true

    init {
        initPaint()
    }

    fun initPaint() {
        rect = Rect()
        paint = Paint()
        setupAnimator()
    }

    fun setupAnimator() {
        valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 1500
        // Moves the gradient from x = -2w to +2w and from y = 0 to h; with width 100 and height
        // 50, fraction 0.5 gives a translation of (0, 25).
        valueAnimator.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            // Sweep the gradient diagonally across the view
            translateX = 4 * viewWidth * fraction - 2 * viewWidth
            translateY = viewHeight * fraction
            shaderMatrix?.setTranslate(translateX, translateY)
            gradientShader?.setLocalMatrix(shaderMatrix)
            invalidate()
        }
        // Repeats forever and defers the first start to a global layout pass, after the view has
        // been laid out.
        if (autoRun) {
            valueAnimator.repeatCount = ValueAnimator.INFINITE
            autoStartCancelled = false
            val treeObserver = viewTreeObserver
            if (treeObserver.isAlive) {
                treeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, this))
            }
        }
    }

    fun startAnimation() {
        // Guarded so that repeated calls do not restart the sweep from the beginning.
        if (!running) {
            running = true
            valueAnimator.start()
        }
    }

    fun stopAnimation() {
        // Set even when not running, which also cancels a pending automatic start.
        autoStartCancelled = true
        if (running) {
            running = false
            valueAnimator.cancel()
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts a sweep that onDetachedFromWindow ended, because detaching leaves running set.
        if (running && !valueAnimator.isStarted) {
            valueAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (valueAnimator.isRunning) {
            // end() jumps to the final value and stops the repeating animator, so no further
            // frames are requested while detached.
            valueAnimator.end()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // shaderMatrix stays null until the view has had a nonzero width, so nothing is drawn
        // before the gradient exists.
        if (running && shaderMatrix != null) {
            canvas.drawRect(rect, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // width and height here still hold the last layout's size; onSizeChanged sets the rect
        // again with the new size.
        rect.set(0, 0, width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs only until a nonzero width is seen; later size changes keep the first gradient and
        // the first dimensions.
        if (viewWidth == 0) {
            viewWidth = width
            viewHeight = height
            if (viewWidth > 0) {
                // Spans from the top-left corner to half the width at full height, and CLAMP
                // extends the end colors beyond that span.
                gradientShader = LinearGradient(
                    0f,
                    0f,
                    viewWidth / 2f,
                    viewHeight.toFloat(),
                    intArrayOf(
                        0x00FFFFFF,
                        0x73FFFFFF,
                        0x00FFFFFF,
                        -0x66000001,
                        0x00FFFFFF,
                    ),
                    floatArrayOf(0.2f, 0.35f, 0.6f, 0.7f, 1f),
                    Shader.TileMode.CLAMP,
                )

                paint.shader = gradientShader
                // LIGHTEN blends the band with the image already drawn by super.onDraw instead of
                // painting over it.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
                shaderMatrix = Matrix().also {
                    // Parks the gradient two widths to the left before the first animation frame.
                    it.setTranslate(viewWidth * -2f, viewHeight.toFloat())
                }
                gradientShader?.setLocalMatrix(shaderMatrix)
                rect.set(0, 0, w, h)
            }
        }
    }

    fun setAutoRun(autoRun: Boolean) {
        this.autoRun = autoRun
    }

    private class GlobalLayoutListener(
        val view: View, val owner: LightningImageView
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Removes itself first, so it acts on one layout pass only.
         */
        override fun onGlobalLayout() {
            val observer = view.viewTreeObserver
            if (observer.isAlive) {
                observer.removeOnGlobalLayoutListener(this)
            }

            if (owner.autoStartCancelled) {
                return
            }
            // Sets running directly rather than through startAnimation, then starts the repeating
            // animator.
            owner.running = true
            owner.valueAnimator.start()
        }
    }
}
