package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;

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

    @Nullable
    public static HttpUrl provideHttpUrl(AppComponent module) {
        return module.httpUrl();
    }

    @Override
    @Nullable
    public HttpUrl get() {
        return provideHttpUrl(module);
    }
}
