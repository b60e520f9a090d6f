// Stand-in for the X-MVVMFly image loader (not served): the DI factory of ImageLoader.
package com.tiamosu.fly.http.imageloader

import dagger.internal.Factory
import javax.inject.Provider

class ImageLoader_Factory(private val strategyProvider: Provider<BaseImageLoaderStrategy<*>>) : Factory<ImageLoader> {

    override fun get(): ImageLoader = ImageLoader(strategyProvider.get())

    companion object {
        @JvmStatic
        fun create(strategyProvider: Provider<BaseImageLoaderStrategy<*>>): ImageLoader_Factory =
            ImageLoader_Factory(strategyProvider)
    }
}
