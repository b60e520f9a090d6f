package com.bytedance.sdk.commonsdk.biz.proguard.loader

import com.bumptech.glide.load.engine.GlideException
import com.tiamosu.fly.imageloader.glide.ImageConfigImpl

/**
 * What a caller adds to an image load: request options, and what to do with the result or the
 * failure.
 */
class ImageLoadConfig<T> {

    var options: (ImageConfigImpl.Builder.() -> Unit)? = null

    internal var onSuccess: ((T) -> Unit)? = null
    internal var onFailed: ((GlideException?) -> Unit)? = null

    fun onSuccess(block: (T) -> Unit) {
        onSuccess = block
    }

    fun onFailed(block: (GlideException?) -> Unit) {
        onFailed = block
    }
}
