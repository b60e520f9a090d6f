package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Documented2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Generated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Named2;
import com.tiamosu.fly.http.imageloader.BaseImageLoaderStrategy;

@Documented2
@Generated
@Named2("javax.inject.Singleton")
public final class ImageLoaderStrategyFactory
        implements Factory<BaseImageLoaderStrategy<?>> {
    public final AppComponent component;

    public ImageLoaderStrategyFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable2
    public BaseImageLoaderStrategy<?> get() {
        return provideImageLoaderStrategy(component);
    }

    public static ImageLoaderStrategyFactory create(AppComponent component) {
        return new ImageLoaderStrategyFactory(component);
    }

    @Nullable2
    public static BaseImageLoaderStrategy<?> provideImageLoaderStrategy(AppComponent component) {
        return component.imageLoaderStrategy();
    }
}
