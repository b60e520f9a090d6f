/*
 * Supplies RecyclerView item dividers: each position gets one line of dividerWidth in the color
 * resolved from colorRes, on the bottom side when horizontal is true and on the right otherwise.
 * The init block always sets drawFirst and horizontal to true, so callers change them through the
 * properties afterwards.
 */
package com.tornebex.common.ui.views

import androidx.annotation.ColorRes
import com.tornebex.common.R
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.getColorValue
import com.yanyusong.y_divideritemdecoration.Y_Divider
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration

@Suppress("UNUSED")
open class CustomDivider(
    width: Float = 0F,
    @ColorRes colorRes: Int = R.color.transparent
) : Y_DividerItemDecoration(Utils.getApp()) {

    var dividerWidth: Float = 0F
    var drawFirst: Boolean = false

    var horizontal: Boolean = true

    var color: Int = 0

    init {
        this.dividerWidth = width
        this.drawFirst = true
        this.horizontal = true
        this.color = getColorValue(colorRes)
    }

    override fun getDivider(itemPosition: Int): Y_Divider? {
        // Position 0 gets a zero-width line only when drawFirst is false.
        val dividerW: Float = if ((itemPosition == 0) && !drawFirst) 0F else dividerWidth
        return Y_DividerBuilder().apply {
            if (horizontal) {
                setBottomSideLine(true, color, dividerW, 0F, 0F)
            } else {
                setRightSideLine(true, color, dividerW, 0F, 0F)
            }
        }.create()
    }
}
