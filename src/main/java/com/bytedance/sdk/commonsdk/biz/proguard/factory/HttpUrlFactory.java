/*
 * Exposes the AppComponent's httpUrl as an HttpUrl binding that may be null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.HttpUrl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HttpUrlFactory implements Factory<HttpUrl> {
    public final AppComponent module;

    public HttpUrlFactory(AppComponent module) {
        this.module = module;
    }

    public static HttpUrlFactory create(AppComponent module) {
        return new HttpUrlFactory(module);
    }

    /**
     * No null check is applied, so a null from httpUrl reaches the caller unchanged instead of
     * raising NullPointerException.
     */
    @Nullable
    public static HttpUrl provideHttpUrl(AppComponent module) {
        return module.httpUrl();
    }

    @Override
    @Nullable
    public HttpUrl get() {
        // Each call reads the module again.
        return provideHttpUrl(module);
    }
}
