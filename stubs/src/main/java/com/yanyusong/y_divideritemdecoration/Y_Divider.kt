// Stand-in for Y_DividerItemDecoration (not served): the lines drawn on the sides of one item.
package com.yanyusong.y_divideritemdecoration

/** One side's line: whether it shows, its colour, width and start/end paddings (all in dp). */
class Y_SideLine(val isHave: Boolean, val color: Int, val widthDp: Float, val startPaddingDp: Float, val endPaddingDp: Float)

class Y_Divider internal constructor(val rightSideLine: Y_SideLine?, val bottomSideLine: Y_SideLine?)
