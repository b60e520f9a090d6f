/*
 * Shortcuts for reading bitmaps, colors, drawables and strings from resources. They use the app
 * context from Utils.getApp(), except getStringRes, which takes an explicit context when given
 * one.
 */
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
import com.blankj.utilcode.util.Utils

fun getDrawableBitmap(@DrawableRes resId: Int, newWidth: Int = 0, newHeight: Int = 0): Bitmap? {
    val bitmap = ImageUtils.getBitmap(resId)
    // Scaling needs both sizes non-zero; (id, 100, 0) returns the bitmap at its original size.
    if (newWidth != 0 && newHeight != 0) return ImageUtils.scale(bitmap, newWidth, newHeight)
    return bitmap
}

fun getColorValue(@ColorRes color: Int): Int = ContextCompat.getColor(Utils.getApp(), color)

fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), id)

fun getStringRes(
    @IntegerRes id: Int,
    context: Context? = null,
    vararg obj: Any?
): String {
    // A null context falls back to Utils.getApp().
    return (context ?: Utils.getApp()).run {
        // With no arguments the plain getString is called; otherwise the array is spread into the
        // formatting overload.
        if (obj.isNotEmpty()) {
            getString(id, *obj)
        } else {
            getString(id)
        }
    }
}

/**
 * This always reads from the app context's resources, with no context override.
 */
fun getStringArrayRes(@ArrayRes id: Int): Array<String> =
    Utils.getApp().resources.getStringArray(id)
