/*
 * Bridges Glide's two request callbacks to the optional lambdas of one ImageLoadConfig; an unset
 * lambda just skips the call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.loader

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hands a Glide result to its ImageLoadConfig; Glide still sets the target as usual.
 */
class ImageLoadListener<T>(private val config: ImageLoadConfig<T>) : RequestListener<T> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        config.onFailed?.invoke(e)
        // Returning false leaves the outcome to Glide, which still shows the error placeholder or
        // sets the resource on the target.
        return false
    }

    override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        config.onSuccess?.invoke(resource)
        return false
    }
}
