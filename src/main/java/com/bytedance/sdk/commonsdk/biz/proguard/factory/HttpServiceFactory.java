package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.repository.ServiceHolder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HttpServiceFactory implements Factory<ServiceHolder.ServiceInterface> {
    public final AppComponent component;

    public HttpServiceFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public ServiceHolder.ServiceInterface get() {
        return provideHttpService(component);
    }

    public static HttpServiceFactory create(AppComponent component) {
        return new HttpServiceFactory(component);
    }

    @Nullable
    public static ServiceHolder.ServiceInterface provideHttpService(AppComponent component) {
        return component.serviceInterface();
    }
}
