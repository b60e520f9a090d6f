package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import com.bytedance.sdk.commonsdk.biz.proguard.cache.MapHolder;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ObjectMapFactory implements Factory<MapHolder<String, Object>> {
    public final Provider<MapHolder.MapEntry<String, Object>> provider;

    public ObjectMapFactory(Provider<MapHolder.MapEntry<String, Object>> provider) {
        this.provider = provider;
    }

    @Override
    public MapHolder<String, Object> get() {
        return provideObjectMap(provider.get());
    }

    public static ObjectMapFactory create(Provider<MapHolder.MapEntry<String, Object>> provider) {
        return new ObjectMapFactory(provider);
    }

    public static MapHolder<String, Object> provideObjectMap(
            MapHolder.MapEntry<String, Object> entry) {
        return Preconditions.checkNotNull(
                AppModule.objectMap(entry));
    }
}
