/*
 * Draws a horizontal progress bar as two rounded rectangles: a reached segment sized by
 * progress/max and an unreached segment, with optional percentage text between them. Sizes,
 * colors, text settings, max and starting progress come from XML attributes read once in init.
 * Each onDraw first lays out the rectangles (updateText when text is shown, layoutBars otherwise),
 * which also sets the visibility flags, and then draws the bars. Gradient shaders are rebuilt on
 * every draw from the color arrays given to the color setters. max and progress are kept across
 * state saves in a Bundle that wraps the superclass state.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.tornebex.common.R
import com.tornebex.common.ext.dp
import com.tornebex.common.ext.dpInt

class CustomProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Each radius is half its bar's height, so the bar ends draw as full semicircles.
     */
    private val unreachedBarHeight: Float
    private val unreachedBarRadius: Float
    private val unreachedBarColor: Int
    private val reachedBarHeight: Float
    private val reachedBarRadius: Float
    private val reachedBarColor: Int
    private val textSize: Int
    private val textColor: Int
    private val offset: Float
    private val textVisible: Boolean
    /**
     * text, textX and textY are recomputed by updateText on every draw with text shown.
     */
    private var text: String? = null
    private var textX = 0f
    private var textY = 0f
    /**
     * Appended after the percentage number; empty when the attribute is absent.
     */
    private var textUnit : String

    /**
     * Null means the paint's solid color is used; the setters store an array here only when given
     * two or more colors.
     */
    private var unreachedBarColors: IntArray? = null
    private var reachedBarColors: IntArray? = null

    /**
     * True runs gradients top to bottom over the bar height; false runs them left to right up to
     * the bar's right edge.
     */
    private var gradientVertical = true

    /**
     * Created on first use, which happens after init has assigned the colors read here.
     */
    private val unreachedBarPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = unreachedBarColor
        }
    }
    private val unreachedBarRectF: RectF by lazy {
        RectF()
    }

    private val reachedBarPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = reachedBarColor
        }
    }
    private val reachedBarRectF: RectF by lazy {
        RectF()
    }

    private val textPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The qualified name is needed because Paint has its own textSize inside apply.
            textSize = this@CustomProgressBar.textSize.toFloat()
            color = textColor
        }
    }

    /**
     * Both start true in init; only updateText changes them.
     */
    private var reachedBarVisible: Boolean
    private var unreachedBarVisible: Boolean

    var max: Float = 100F
        set(maxProgress) {
            // Zero, negative and NaN values are ignored and the old max is kept, so the layout's
            // division by max never divides by zero. Lowering max does not re-clamp the current
            // progress.
            if (maxProgress > 0) {
                field = maxProgress
                invalidate()
            }
        }

    var progress: Float = 0F
        set(value) {
            // Clamped to the current max: with max 100, setting 150 stores 100 and setting -5
            // stores 0.
            field = when {
                value < 0 -> 0F
                value > max -> max
                else -> value
            }
            invalidate()
        }


    init {
        // Defaults when attributes are absent: 12dp bars, red colors, 14dp text, 2dp offset, text
        // hidden.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar)

        unreachedBarHeight =
                attributes.getDimension(R.styleable.CustomProgressBar_tpb_unreachedBarHeight, dp(12F))
        unreachedBarRadius = unreachedBarHeight / 2
        unreachedBarColor =
                attributes.getColor(R.styleable.CustomProgressBar_tpb_unreachedBarColor, Color.RED)

        reachedBarHeight = attributes.getDimension(R.styleable.CustomProgressBar_tpb_reachedBarHeight, dp(12F))
        reachedBarRadius = reachedBarHeight / 2
        reachedBarColor = attributes.getColor(R.styleable.CustomProgressBar_tpb_reachedBarColor, Color.RED)

        textSize = attributes
                .getDimension(R.styleable.CustomProgressBar_tpb_textSize, dp(14f)).toInt()
        textColor = attributes.getColor(R.styleable.CustomProgressBar_tpb_textColor, Color.RED)
        textUnit = attributes.getString(R.styleable.CustomProgressBar_tpb_textUnit) ?: ""
        offset = attributes.getDimension(R.styleable.CustomProgressBar_tpb_offset, dp(2f))


        textVisible = attributes
                .getBoolean(R.styleable.CustomProgressBar_tpb_textVisible, false)
        reachedBarVisible = true
        unreachedBarVisible = true
        // max is set before progress so the progress clamp uses the XML max.
        max = attributes.getFloat(R.styleable.CustomProgressBar_tpb_maxProgress, max)
        progress = attributes.getFloat(R.styleable.CustomProgressBar_tpb_currentProgress, progress)
        attributes.recycle()
    }


    /**
     * Runs the block with this view as receiver and the paint as argument; no invalidate follows,
     * so changes show on the next redraw.
     */
    fun applyToUnreachedBarPaint(block: CustomProgressBar.(Paint) -> Unit) =
        block(this, unreachedBarPaint)

    fun applyToReachedBarPaint(block: CustomProgressBar.(Paint) -> Unit) =
        block(this, reachedBarPaint)


    // Bar layout used when the percentage text is hidden
    private fun layoutBars() {
        // Example: width 300, padding 10 each side, max 100, progress 40 gives right = 280 / 100 *
        // 40 + 10 = 122.
        reachedBarRectF.left = this.paddingLeft.toFloat()
        reachedBarRectF.top = 0f
        reachedBarRectF.right =
                (width - paddingLeft - paddingRight) / max * progress + paddingLeft
        reachedBarRectF.bottom = reachedBarHeight

        // This runs only when text is hidden, so the unreached bar spans the full content width as
        // a track that onDraw draws under the reached bar.
        unreachedBarRectF.left =
                if (textVisible) reachedBarRectF.right else paddingLeft.toFloat()
        // Centers the unreached bar on the reached bar's height: reached 12 and unreached 8 give
        // top 2 and bottom 10.
        unreachedBarRectF.top = (reachedBarHeight - unreachedBarHeight) / 2
        unreachedBarRectF.right = (width - paddingRight).toFloat()
        unreachedBarRectF.bottom = (reachedBarHeight + unreachedBarHeight) / 2
    }

    // Places the percentage text between the reached and the unreached bar
    private fun updateText() {
        // Integer percent, truncated: progress 33.7 with max 200 gives 3370 / 200 = 16.85, shown
        // as "16" plus textUnit.
        text = "${(progress * 100 / max).toInt()}"+textUnit
        // When the text is taller than the bar, the bars are centered on textOffset instead of
        // starting at the top.
        val heightTooLarge = textSize > reachedBarHeight
        val textOffset =
                calculateTextOffset(textPaint)
        val textWidth = textPaint.measureText(this.text)

        // Otherwise the baseline centers the text on the bar; ascent is negative, so subtracting
        // the halved sum moves the baseline down.
        textY = if (heightTooLarge) textOffset else reachedBarRadius - (textPaint.descent() + textPaint.ascent()) / 2

        // At zero progress the reached bar is hidden and the text starts at the left padding.
        if (progress == 0f) {
            reachedBarVisible = false
            textX = this.paddingLeft.toFloat()
        } else {
            reachedBarVisible = true
            reachedBarRectF.left = paddingLeft.toFloat()
            reachedBarRectF.top = if (heightTooLarge) (textOffset - reachedBarHeight) / 2 else 0f
            // The right edge is pulled back by offset so the text can start offset past it:
            // computed edge 122 and offset 2 give right 120 and textX 122.
            reachedBarRectF.right =
                    (width - paddingLeft - paddingRight) / max * progress - offset + paddingLeft
            reachedBarRectF.bottom = if (heightTooLarge) (reachedBarHeight + textOffset) / 2 else reachedBarHeight
            textX = reachedBarRectF.right + offset
        }

        // Keeps the text inside the right padding: width 300, padding 10 and text width 30 pin
        // textX at 260 and shrink the reached bar to 258.
        if (textX + textWidth >= width - paddingRight) {
            textX = width.toFloat() - paddingRight - textWidth
            reachedBarRectF.right = textX - offset
        }

        val unreachedBarStart =
                textX + textWidth + offset
        // The unreached bar starts offset after the text and is hidden when no room is left before
        // the right padding.
        if (unreachedBarStart >= width - paddingRight) {
            unreachedBarVisible = false
        } else {
            unreachedBarVisible = true
            unreachedBarRectF.left = unreachedBarStart
            unreachedBarRectF.top = if (heightTooLarge) (textOffset - unreachedBarHeight) / 2 else (reachedBarHeight - unreachedBarHeight) / 2
            unreachedBarRectF.right = (width - paddingRight).toFloat()
            unreachedBarRectF.bottom =
                if (heightTooLarge) (textOffset + unreachedBarHeight) / 2 else (reachedBarHeight + unreachedBarHeight) / 2
        }
    }

    /**
     * Lays out as well as draws, so it must run before the bars are drawn; onDraw calls it first.
     */
    private fun drawText(canvas: Canvas) {
        if (textVisible) {
            updateText()
            // text was just set by updateText, so it is non-null here.
            canvas.drawText(text!!, textX, textY, textPaint)
        } else {
            layoutBars()
        }
    }

    private fun drawReachedBar(canvas: Canvas) {
        if (reachedBarVisible) {
            // Rebuilt on each draw so a horizontal gradient follows the current right edge.
            updateReachedBarShader()
            canvas.drawRoundRect(reachedBarRectF, reachedBarRadius, reachedBarRadius, reachedBarPaint)
        }
    }

    private fun drawUnreachedBar(canvas: Canvas) {
        if (unreachedBarVisible) {
            updateUnreachedBarShader()
            canvas.drawRoundRect(unreachedBarRectF, unreachedBarRadius, unreachedBarRadius, unreachedBarPaint)
        }
    }

    /**
     * Used both as the text baseline and as the height the bars center on when the text is taller
     * than the bars.
     */
    private fun calculateTextOffset(paint: Paint): Float {
        return paint.textSize -
            paint.fontMetrics.descent - paddingTop
    }

    /**
     * EXACTLY uses the given size. AT_MOST takes the larger of minimum plus padding and the
     * offered size for width, so the bar fills the offered width, and the smaller for height.
     * UNSPECIFIED uses minimum plus padding.
     */
    private fun measureDimension(measureSpecValue: Int, isWidth: Boolean): Int {
        val mode = MeasureSpec.getMode(measureSpecValue)
        val size = MeasureSpec.getSize(measureSpecValue)
        var result: Int
        val padding: Int

        if (isWidth) {
            padding = paddingLeft + paddingRight
        } else {
            padding = paddingTop + paddingBottom
        }

        when (mode) {
            MeasureSpec.EXACTLY -> result = size
            MeasureSpec.AT_MOST -> {
                result = if (isWidth) {
                    suggestedMinimumWidth + padding
                } else {
                    suggestedMinimumHeight + padding
                }
                result = if (isWidth) {
                    Math.max(result, size)
                } else {
                    Math.min(result, size)
                }
            }
            MeasureSpec.UNSPECIFIED -> result = if (isWidth) {
                suggestedMinimumWidth + padding
            } else {
                suggestedMinimumHeight + padding
            }
            else -> result = if (isWidth) {
                suggestedMinimumWidth + padding
            } else {
                suggestedMinimumHeight + padding
            }
        }

        return result
    }

    /**
     * The larger of both bar heights and, with text shown, the text offset, plus 1dp; e.g. 12dp
     * bars with text hidden give 13dp.
     */
    override fun getSuggestedMinimumHeight(): Int {
        var h = 0f
        if (textVisible) {
            h = calculateTextOffset(textPaint)
        }
        return Math.max(h, Math.max(reachedBarHeight, unreachedBarHeight)).toInt() + dpInt(1)
    }

    override fun getSuggestedMinimumWidth(): Int {
        // Combined with horizontal padding in measureDimension.
        return unreachedBarHeight.toInt()
    }


    override fun onDraw(canvas: Canvas) {
        drawText(canvas)
        // With text the bars sit side by side; without text the unreached track is drawn first so
        // the reached bar paints over it.
        if (textVisible) {
            drawReachedBar(canvas)
            drawUnreachedBar(canvas)
        } else {
            drawUnreachedBar(canvas)
            drawReachedBar(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureDimension(widthMeasureSpec, true), measureDimension(heightMeasureSpec, false))
    }


    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle from onSaveInstanceState is unpacked; max comes before progress so the
        // clamp uses the restored max.
        if (state is Bundle) {
            max = state.getFloat(PROGRESS_MAX_KEY)
            progress = state.getFloat(PROGRESS_CURRENT_KEY)
            super.onRestoreInstanceState(state.getParcelable(SAVED_INSTANCE_KEY))
            return
        }

        super.onRestoreInstanceState(state)
    }


    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The superclass state is nested under its own key and handed back in
        // onRestoreInstanceState.
        bundle.putParcelable(SAVED_INSTANCE_KEY, super.onSaveInstanceState())
        bundle.putFloat(PROGRESS_MAX_KEY, max)
        bundle.putFloat(PROGRESS_CURRENT_KEY, progress)

        return bundle
    }


    /**
     * One color clears any gradient, sets a solid color and redraws; two or more are stored for
     * the shader without invalidating; an empty call changes nothing.
     */
    fun setReachedBarColor(vararg barColor: Int) {
        if (barColor.size == 1) {
            reachedBarColors = null
            reachedBarPaint.shader = null
            reachedBarPaint.color = barColor[0]
            invalidate()
        } else if (barColor.size > 1) {
            reachedBarColors = barColor
        }
    }

    fun setUnreachedBarColor(vararg barColor: Int) {
        if (barColor.size == 1) {
            unreachedBarColors = null
            unreachedBarPaint.shader = null
            unreachedBarPaint.color = barColor[0]
            invalidate()
        } else if (barColor.size > 1) {
            unreachedBarColors = barColor
        }
    }

    /**
     * Takes effect at the next draw, when the shaders are rebuilt.
     */
    fun setGradientVertical(gradientVertical: Boolean) {
        this.gradientVertical = gradientVertical
    }


    private fun updateReachedBarShader() {
        reachedBarColors?.let { colors ->
            val shader: Shader
            // A null positions array spaces the colors evenly, and CLAMP repeats the end colors
            // beyond the gradient line.
            shader = when (gradientVertical) {
                true ->
                    LinearGradient(0f, 0f, 0f, reachedBarHeight, colors, null, Shader.TileMode.CLAMP)
                else -> LinearGradient(0f, 0f, reachedBarRectF.right, 0f, colors, null, Shader.TileMode.CLAMP)
            }

            reachedBarPaint.shader = shader
        }
    }

    private fun updateUnreachedBarShader() {
        unreachedBarColors?.let { colors ->
            val shader: Shader
            // The horizontal gradient starts at x 0, not at the unreached bar's left edge, so a
            // bar that starts mid-view shows only the later part of the gradient.
            shader = when (gradientVertical) {
                true ->
                    LinearGradient(0f, 0f, 0f, unreachedBarHeight, colors, null, Shader.TileMode.CLAMP)
                else -> LinearGradient(0f, 0f, unreachedBarRectF.right, 0f, colors, null, Shader.TileMode.CLAMP)
            }

            unreachedBarPaint.shader = shader
        }
    }

    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState.
         */
        const val SAVED_INSTANCE_KEY = "CustomProgressBar_saved_instance"
        const val PROGRESS_CURRENT_KEY = "CustomProgressBar_progress_current"
        const val PROGRESS_MAX_KEY = "CustomProgressBar_progress_max"
    }
}
