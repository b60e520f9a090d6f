package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.tiamosu.fly.http.imageloader.BaseImageLoaderStrategy;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ImageLoaderStrategyFactory
        implements Factory<BaseImageLoaderStrategy<?>> {
    public final AppComponent component;

    public ImageLoaderStrategyFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public BaseImageLoaderStrategy<?> get() {
        return provideImageLoaderStrategy(component);
    }

    public static ImageLoaderStrategyFactory create(AppComponent component) {
        return new ImageLoaderStrategyFactory(component);
    }

    @Nullable
    public static BaseImageLoaderStrategy<?> provideImageLoaderStrategy(AppComponent component) {
        return component.imageLoaderStrategy();
    }
}
