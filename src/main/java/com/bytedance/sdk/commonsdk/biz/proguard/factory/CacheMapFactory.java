/*
 * Supplies the MapHolder.MapEntry<String, Object> that the AppComponent's cacheMap builds for an
 * Application. The Application comes from its Provider only when get runs, and is then handed with
 * the module to provideCacheMap, which rejects a null entry.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.cache.MapHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CacheMapFactory implements Factory<MapHolder.MapEntry<String, Object>> {
    public final AppComponent module;

    /**
     * Called on every get and never in the constructor, so the factory can be built before any
     * Application is resolved.
     */
    public final Provider<Application> applicationProvider;

    public CacheMapFactory(AppComponent module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static CacheMapFactory create(AppComponent module,
                                         Provider<Application> applicationProvider) {
        return new CacheMapFactory(module, applicationProvider);
    }

    /**
     * The second parameter holds an Application instance, not a Provider; a null cacheMap result
     * raises NullPointerException.
     */
    public static MapHolder.MapEntry<String, Object> provideCacheMap(AppComponent module,
                                                                     Application applicationProvider) {
        return Preconditions
                .checkNotNullFromProvides(module.cacheMap(applicationProvider));
    }

    @Override
    public MapHolder.MapEntry<String, Object> get() {
        return provideCacheMap(module, applicationProvider.get());
    }
}
