package com.tornebex.common.ext

import android.content.res.Resources
import android.util.TypedValue
import com.blankj.utilcode.util.ScreenUtils

/** value dp in pixels. */
fun dp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

/** value dp in whole pixels. */
fun dpInt(value: Int): Int = (dp(value.toFloat()) + 0.5f).toInt()

val Int.dpToPx: Int
    get() = dpInt(this)

/** The screen's width and height in pixels. */
val screenWidth: Int
    get() = ScreenUtils.getScreenWidth()

val screenHeight: Int
    get() = ScreenUtils.getScreenHeight()
