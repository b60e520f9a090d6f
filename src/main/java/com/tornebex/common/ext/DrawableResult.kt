/*
 * Carries a loaded drawable and whether it should be cached.
 */
package com.tornebex.common.ext

import android.graphics.drawable.Drawable

class DrawableResult(val drawable: Drawable? = null, val shouldCache: Boolean = false)
