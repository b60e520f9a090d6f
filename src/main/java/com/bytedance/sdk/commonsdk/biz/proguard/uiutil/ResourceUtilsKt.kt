package com.bytedance.sdk.commonsdk.biz.proguard.uiutil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.OooOOOO

fun getDrawableBitmap(@DrawableRes resId: Int, newWidth: Int = 0, newHeight: Int = 0): Bitmap? {
    val bitmap = ImageUtils.OoooO00(resId)
    // Resizes only when both sizes are nonzero; a zero in either returns the bitmap as loaded.
    if (newWidth != 0 && newHeight != 0) return ImageUtils.o0000Ooo(bitmap, newWidth, newHeight)
    return bitmap
}

fun getColorValue(@ColorRes color: Int): Int = ContextCompat.getColor(OooOOOO.OooO00o(), color)

fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(OooOOOO.OooO00o(), id)

fun getStringRes(
    @IntegerRes id: Int,
    context: Context? = null,
    vararg obj: Any?
): String {
    // A null context falls back to OooOOOO.OooO00o().
    return (context ?: OooOOOO.OooO00o()).run {
        // Without arguments getString(id) is used, so the string is returned unformatted and % is
        // left as is.
        if (obj.isNotEmpty()) {
            getString(id, *obj)
        } else {
            getString(id)
        }
    }
}

fun getStringArrayRes(@ArrayRes id: Int): Array<String> =
    OooOOOO.OooO00o().resources.getStringArray(id)
