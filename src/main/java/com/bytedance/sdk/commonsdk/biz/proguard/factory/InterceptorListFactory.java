package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Documented2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Generated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Named2;

import java.util.List;

import okhttp3.Interceptor;

@Documented2
@Generated
@Named2("javax.inject.Singleton")
public final class InterceptorListFactory implements Factory<List<Interceptor>> {
    public final AppComponent component;

    public InterceptorListFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable2
    public List<Interceptor> get() {
        return provideInterceptors(component);
    }

    public static InterceptorListFactory create(AppComponent component) {
        return new InterceptorListFactory(component);
    }

    @Nullable2
    public static List<Interceptor> provideInterceptors(AppComponent component) {
        return component.interceptors();
    }
}
