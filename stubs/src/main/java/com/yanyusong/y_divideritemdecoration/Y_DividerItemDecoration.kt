// Stand-in for Y_DividerItemDecoration (not served): an item decoration that leaves room for and
// draws the right and bottom lines getDivider gives for each item.
package com.yanyusong.y_divideritemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class Y_DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    abstract fun getDivider(itemPosition: Int): Y_Divider?

    private fun px(dp: Float) = (dp * density + 0.5f).toInt()

    private fun Y_SideLine?.width() = if (this != null && isHave) px(widthDp) else 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val divider = getDivider(position)
        outRect.set(0, 0, divider?.rightSideLine.width(), divider?.bottomSideLine.width())
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = (child.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            val divider = getDivider(position) ?: continue
            divider.bottomSideLine?.takeIf { it.isHave && it.widthDp > 0 }?.let { line ->
                paint.color = line.color
                c.drawRect(
                    (child.left + px(line.startPaddingDp)).toFloat(), child.bottom.toFloat(),
                    (child.right - px(line.endPaddingDp)).toFloat(), (child.bottom + px(line.widthDp)).toFloat(), paint
                )
            }
            divider.rightSideLine?.takeIf { it.isHave && it.widthDp > 0 }?.let { line ->
                paint.color = line.color
                c.drawRect(
                    child.right.toFloat(), (child.top + px(line.startPaddingDp)).toFloat(),
                    (child.right + px(line.widthDp)).toFloat(), (child.bottom - px(line.endPaddingDp)).toFloat(), paint
                )
            }
        }
    }
}
