/*
 * Builds a tab bar cell that stacks an icon and a label in a vertical LinearLayout centered inside
 * this FrameLayout, configured from TabBarItem XML attributes that init reads once. The resource
 * ids and colors read there, with -1 meaning unset, are the shared state that updateIcon and
 * updateTextColor use whenever the selection changes. setSelected goes through setSelectedStatus,
 * so both children repaint before the View's own selected flag is updated. Setters such as
 * setIconResources and setTextColors store new values and then repaint for the current isSelected.
 */
package com.tornebex.common.ui.views.tabview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.tornebex.common.R
import com.tornebex.common.ext.dpToPx
import com.tornebex.common.ext.loadImage

class TabBarItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Values of the tbi_type attribute; they choose which children initViews adds and in what
     * order.
     */
    companion object {
        const val TYPE_ICON_TEXT = 0
        const val TYPE_TEXT_ICON = 1
        const val TYPE_ICON_ONLY = 2
        const val TYPE_TEXT_ONLY = 3
    }

    private var iconView: AppCompatImageView? = null
    private var textView: AppCompatTextView? = null

    /**
     * -1 marks a resource id or color as unset; every reader below skips a -1 instead of applying
     * it.
     */
    private var iconNormalResId = -1
    private var iconSelectedResId = -1
    private var iconNormalColor = -1
    private var iconSelectedColor = -1
    /**
     * Replaced in init by the attribute value or 12.dpToPx, since property initializers run before
     * the init block.
     */
    private var iconWidth = 12
    private var iconHeight = 12
    private var textSize = 12f
    private var textNormalColor = -1
    private var textSelectedColor = Color.WHITE
    var tabPosition = -1
    private var text: String? = null
    private var textBold = false
    private var drawablePadding = 0
    private var selected = false
    private var type = TYPE_ICON_TEXT

    init {
        // All attributes are read before initViews, which builds the children from these fields;
        // textNormalColor falls back to Color.GRAY rather than -1.
        context.obtainStyledAttributes(attrs, R.styleable.TabBarItem).also {
            iconNormalResId = it.getResourceId(R.styleable.TabBarItem_tbi_iconNormal, -1)
            iconNormalColor = it.getColor(R.styleable.TabBarItem_tbi_iconNormalColor, -1)

            iconSelectedResId = it.getResourceId(R.styleable.TabBarItem_tbi_iconSelected, -1)
            iconSelectedColor = it.getColor(R.styleable.TabBarItem_tbi_iconSelectedColor, -1)

            iconWidth = it.getDimensionPixelSize(R.styleable.TabBarItem_tbi_iconWidth, 12.dpToPx)
            iconHeight = it.getDimensionPixelSize(R.styleable.TabBarItem_tbi_iconHeight, 12.dpToPx)

            text = it.getString(R.styleable.TabBarItem_tbi_text)
            textSize = it.getDimensionPixelSize(R.styleable.TabBarItem_tbi_textSize, 12.dpToPx).toFloat()
            textNormalColor = it.getColor(R.styleable.TabBarItem_tbi_textNormalColor, Color.GRAY)
            textSelectedColor = it.getColor(R.styleable.TabBarItem_tbi_textSelectedColor, Color.WHITE)
            textBold = it.getBoolean(R.styleable.TabBarItem_tbi_textBold, false)

            drawablePadding = it.getDimensionPixelSize(R.styleable.TabBarItem_tbi_drawablePadding, 0)
            selected = it.getBoolean(R.styleable.TabBarItem_tbi_selected, false)
            type = it.getInt(R.styleable.TabBarItem_tbi_type, TYPE_ICON_TEXT)
        }.recycle()

        initViews(context)
    }

    /**
     * Picks the selected or the normal pair of icon resource and tint; a -1 entry is skipped, so
     * the previous image or color filter stays, e.g. with only iconNormalColor set, selecting the
     * item keeps the normal tint.
     */
    fun updateIcon(
        selected: Boolean = isSelected
    ) {
        if (selected) {
            iconSelectedResId.takeIf {
                it != -1
            }?.also { id ->
                iconView?.loadImage(id)
            }

            iconSelectedColor.takeIf {
                it != -1
            }?.also { color ->
                iconView?.setColorFilter(color)
            }
        } else {
            iconNormalResId.takeIf {
                it != -1
            }?.also { id ->
                iconView?.loadImage(id)
            }

            iconNormalColor.takeIf {
                it != -1
            }?.also { color ->
                iconView?.setColorFilter(color)
            }
        }
    }

    /**
     * Unqualified LayoutParams here resolve to FrameLayout.LayoutParams, since TabBarItem extends
     * FrameLayout; the gravity on parentLayout centers it within this item.
     */
    private fun initViews(context: Context) {
        val parentLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val lp = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            lp.gravity = Gravity.CENTER
            layoutParams = lp
        }

        // Image
        iconView = AppCompatImageView(context).apply {
            val lp = LayoutParams(
                iconWidth,
                iconHeight
            )
            layoutParams = lp

            // Only the normal icon is loaded here; the selected one is applied when isSelected is
            // set at the end of initViews.
            iconNormalResId.takeIf {
                it != -1
            }?.also { id ->
                loadImage(id)
            }
        }

        // Text
        textView = AppCompatTextView(context).apply {
            val lp = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            layoutParams = lp
            text = this@TabBarItem.text
            // textSize is already in pixels from getDimensionPixelSize, so COMPLEX_UNIT_PX keeps
            // it from being scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@TabBarItem.textSize)
            textNormalColor.takeIf {
                it != -1
            }?.also { color ->
                setTextColor(color)
            }

            if (textBold) {
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }

        // drawablePadding becomes the top margin of whichever child comes second, e.g.
        // TYPE_TEXT_ICON with 8px puts the icon 8px below the text; an unrecognised type adds no
        // child and leaves parentLayout empty.
        when (type) {
            TYPE_ICON_TEXT -> {
                parentLayout.addView(iconView)
                parentLayout.addView(textView)
                textView?.also {
                    (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin = drawablePadding
                        it.layoutParams = this
                    }
                }
            }
            TYPE_TEXT_ICON -> {
                parentLayout.addView(textView)
                parentLayout.addView(iconView)
                iconView?.also {
                    (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin = drawablePadding
                        it.layoutParams = this
                    }
                }
            }
            TYPE_ICON_ONLY -> {
                parentLayout.addView(iconView)
            }
            TYPE_TEXT_ONLY -> {
                parentLayout.addView(textView)
            }
        }

        addView(parentLayout)

        // Goes through the overridden setSelected, so the initial state's color and icon are
        // applied once both children exist.
        isSelected = selected
    }

    /**
     * Runs the block on the icon view and returns this item for chaining.
     */
    fun configureIcon(block: AppCompatImageView.() -> Unit): TabBarItem =
        apply { iconView?.block() }

    /**
     * A -1 argument keeps the stored id, so callers can change just one state; the icon is then
     * redrawn for the current isSelected.
     */
    fun setIconResources(
        @DrawableRes iconNormalResId: Int = -1,
        @DrawableRes iconSelectedResId: Int = -1
    ) {
        iconNormalResId.takeIf {
            it != -1
        }?.also {
            this.iconNormalResId = it
        }

        iconSelectedResId.takeIf {
            it != -1
        }?.also {
            this.iconSelectedResId = it
        }
        updateIcon()
    }

    fun configureText(block: AppCompatTextView.() -> Unit): TabBarItem =
        apply { textView?.block() }

    /**
     * Like setIconResources: -1 keeps the stored color, then the text is repainted for the current
     * selection.
     */
    fun setTextColors(
        @ColorInt textNormalColor: Int = -1,
        @ColorInt textSelectedColor: Int = -1
    ) {
        textNormalColor.takeIf {
            it != -1
        }?.also {
            this.textNormalColor = it
        }

        textSelectedColor.takeIf {
            it != -1
        }?.also {
            this.textSelectedColor = it
        }
        updateTextColor()
    }

    fun updateTextColor(
        selected: Boolean = isSelected
    ) {
        if (selected) {
            textView?.setTextColor(textSelectedColor)
        } else {
            textView?.setTextColor(textNormalColor)
        }
    }

    /**
     * Repaints the children before super updates the View's selected flag.
     */
    override fun setSelected(selected: Boolean) {
        setSelectedStatus(selected)
        super.setSelected(selected)
    }

    /**
     * Changes only the text color and the icon; isSelected stays unchanged.
     */
    fun setSelectedStatus(selected: Boolean) {
        updateTextColor(selected)
        updateIcon(selected)
    }

}
