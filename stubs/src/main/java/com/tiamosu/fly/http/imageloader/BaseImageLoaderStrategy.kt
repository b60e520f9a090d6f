// Stand-in for the X-MVVMFly image loader (not served): how images are loaded and caches cleared.
package com.tiamosu.fly.http.imageloader

interface BaseImageLoaderStrategy<T> {

    fun loadImage(context: ImageContextWrap, config: T)

    fun clear(context: ImageContextWrap, config: T)
}
