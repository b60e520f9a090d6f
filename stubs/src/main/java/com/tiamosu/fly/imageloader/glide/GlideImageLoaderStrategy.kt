// Stand-in for the X-MVVMFly Glide image loader (not served): loads and clears through Glide.
package com.tiamosu.fly.imageloader.glide

import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.Transformation
import android.graphics.Bitmap
import com.tiamosu.fly.http.imageloader.BaseImageLoaderStrategy
import com.tiamosu.fly.http.imageloader.ImageContextWrap
import kotlin.concurrent.thread

class GlideImageLoaderStrategy : BaseImageLoaderStrategy<ImageConfigImpl> {

    /** Loads config.model into config.imageView (nothing without a view). */
    override fun loadImage(context: ImageContextWrap, config: ImageConfigImpl) {
        val view = config.imageView ?: return
        var request = context.requestManager().load(config.model)
        val transforms = ArrayList<Transformation<Bitmap>>()
        if (config.isCenterCrop) transforms += CenterCrop()
        if (config.isCircleCrop) transforms += CircleCrop()
        if (config.roundingRadius > 0) transforms += RoundedCorners(config.roundingRadius)
        if (transforms.isNotEmpty()) request = request.transform(*transforms.toTypedArray())
        config.listener?.let { request = request.listener(it) }
        request.into(view)
    }

    /** Memory is cleared on the main thread, the disk cache on a background one. */
    override fun clear(context: ImageContextWrap, config: ImageConfigImpl) {
        val glide = Glide.get(context.context)
        config.imageView?.let { context.requestManager().clear(it) }
        if (config.isClearMemory) {
            if (Looper.myLooper() == Looper.getMainLooper()) glide.clearMemory()
            else Handler(Looper.getMainLooper()).post { glide.clearMemory() }
        }
        if (config.isClearDiskCache) thread(name = "glide-clear-disk") { glide.clearDiskCache() }
    }
}
