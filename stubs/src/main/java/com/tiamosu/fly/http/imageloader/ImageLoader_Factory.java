// Stand-in for the Fly framework (com.tiamosu.fly, not served): the Dagger factory of ImageLoader
// that DaggerFlyComponent uses.
package com.tiamosu.fly.http.imageloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
    private final Provider<BaseImageLoaderStrategy<?>> strategyProvider;

    public ImageLoader_Factory(Provider<BaseImageLoaderStrategy<?>> strategyProvider) {
        this.strategyProvider = strategyProvider;
    }

    @Override
    public ImageLoader get() {
        return new ImageLoader(strategyProvider.get());
    }

    public static ImageLoader_Factory create(Provider<BaseImageLoaderStrategy<?>> strategyProvider) {
        return new ImageLoader_Factory(strategyProvider);
    }
}
