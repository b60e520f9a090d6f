// Stand-in for the X-MVVMFly Glide image loader (not served): one image request or cache clear.
package com.tiamosu.fly.imageloader.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.RequestListener

class ImageConfigImpl private constructor(builder: Builder) {

    val model: Any? = builder.model
    val imageView: ImageView? = builder.imageView
    val listener: RequestListener<Drawable>? = builder.listener
    val isCircleCrop = builder.circleCrop
    val isCenterCrop = builder.centerCrop
    val roundingRadius = builder.roundingRadius
    val isClearMemory = builder.clearMemory
    val isClearDiskCache = builder.clearDiskCache

    class Builder internal constructor(internal val model: Any?) {
        internal var imageView: ImageView? = null
        internal var listener: RequestListener<Drawable>? = null
        internal var circleCrop = false
        internal var centerCrop = false
        internal var roundingRadius = 0
        internal var clearMemory = false
        internal var clearDiskCache = false

        fun imageView(view: ImageView) = apply { imageView = view }
        fun requestListener(l: RequestListener<Drawable>) = apply { listener = l }
        fun circleCrop() = apply { circleCrop = true }
        fun centerCrop() = apply { centerCrop = true }

        /** Rounds the corners by radiusPx pixels. */
        fun roundedCorners(radiusPx: Int) = apply { roundingRadius = radiusPx }
        fun clearMemory() = apply { clearMemory = true }
        fun clearDiskCache() = apply { clearDiskCache = true }
        fun build() = ImageConfigImpl(this)
    }

    companion object {
        @JvmStatic
        fun builder(model: Any?) = Builder(model)
    }
}
