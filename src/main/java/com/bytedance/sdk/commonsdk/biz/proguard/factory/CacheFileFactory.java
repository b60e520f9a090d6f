/*
 * Supplies a File by asking the AppComponent held since construction for its cacheFile, and turns
 * a null result into an error instead of passing it on.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CacheFileFactory implements Factory<File> {
    public final AppComponent module;

    public CacheFileFactory(AppComponent module) {
        this.module = module;
    }

    public static CacheFileFactory create(AppComponent module) {
        return new CacheFileFactory(module);
    }

    /**
     * Dagger's checkNotNullFromProvides throws NullPointerException when cacheFile returns null,
     * so a File that comes out of here is never null.
     */
    public static File provideCacheFile(AppComponent module) {
        return Preconditions
                .checkNotNullFromProvides(module.cacheFile());
    }

    /**
     * Holds no copy of the File; each call goes through the module again.
     */
    @Override
    public File get() {
        return provideCacheFile(module);
    }
}
