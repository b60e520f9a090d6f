package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import okhttp3.Interceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class InterceptorListFactory implements Factory<List<Interceptor>> {
    public final AppComponent component;

    public InterceptorListFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public List<Interceptor> get() {
        return provideInterceptors(component);
    }

    public static InterceptorListFactory create(AppComponent component) {
        return new InterceptorListFactory(component);
    }

    @Nullable
    public static List<Interceptor> provideInterceptors(AppComponent component) {
        return component.interceptors();
    }
}
