package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Documented2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Generated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Named2;
import com.bytedance.sdk.commonsdk.biz.proguard.repository.ServiceHolder;

@Documented2
@Generated
@Named2("javax.inject.Singleton")
public final class HttpServiceFactory implements Factory<ServiceHolder.ServiceInterface> {
    public final AppComponent component;

    public HttpServiceFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable2
    public ServiceHolder.ServiceInterface get() {
        return provideHttpService(component);
    }

    public static HttpServiceFactory create(AppComponent component) {
        return new HttpServiceFactory(component);
    }

    @Nullable2
    public static ServiceHolder.ServiceInterface provideHttpService(AppComponent component) {
        return component.serviceInterface();
    }
}
