package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Documented2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Generated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Named2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Preconditions;
import com.bytedance.sdk.commonsdk.biz.proguard.map.MapHolder;

import javax.inject.Provider;

@Documented2
@Generated
@Named2("javax.inject.Singleton")
public final class StringObjectMapFactory implements Factory<MapHolder<String, Object>> {
    public final Provider<MapHolder.MapEntry<String, Object>> provider;

    public StringObjectMapFactory(Provider<MapHolder.MapEntry<String, Object>> provider) {
        this.provider = provider;
    }

    @Override
    public MapHolder<String, Object> get() {
        return provideStringObjectMap(provider.get());
    }

    public static StringObjectMapFactory create(
            Provider<MapHolder.MapEntry<String, Object>> provider) {
        return new StringObjectMapFactory(provider);
    }

    public static MapHolder<String, Object> provideStringObjectMap(
            MapHolder.MapEntry<String, Object> entry) {
        return Preconditions.checkNotNull(
                AppModule.AppModuleProviders.stringObjectMap(entry));
    }
}
