// Stand-in for the X-MVVMFly image loader (not served): hands requests to the current strategy.
package com.tiamosu.fly.http.imageloader

import com.tiamosu.fly.imageloader.glide.GlideImageLoaderStrategy
import javax.inject.Inject

/**
 * Built by the DI graph with the app's strategy, which then serves every request; until then, and
 * when the graph supplies none, Glide serves them.
 */
class ImageLoader @Inject constructor(strategy: BaseImageLoaderStrategy<*>?) {

    init {
        if (strategy != null) Companion.strategy = strategy
    }

    companion object {

        @Volatile
        @JvmStatic
        var strategy: BaseImageLoaderStrategy<*> = GlideImageLoaderStrategy()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> loadImage(context: ImageContextWrap, config: T) {
            (strategy as BaseImageLoaderStrategy<T>).loadImage(context, config)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> clear(context: ImageContextWrap, config: T) {
            (strategy as BaseImageLoaderStrategy<T>).clear(context, config)
        }
    }
}
