// Stand-in for Y_DividerItemDecoration (not served): builds an item's Y_Divider.
package com.yanyusong.y_divideritemdecoration

class Y_DividerBuilder {
    private var right: Y_SideLine? = null
    private var bottom: Y_SideLine? = null

    fun setRightSideLine(isHave: Boolean, color: Int, widthDp: Float, startPaddingDp: Float, endPaddingDp: Float) = apply {
        right = Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp)
    }

    fun setBottomSideLine(isHave: Boolean, color: Int, widthDp: Float, startPaddingDp: Float, endPaddingDp: Float) = apply {
        bottom = Y_SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp)
    }

    fun create() = Y_Divider(right, bottom)
}
