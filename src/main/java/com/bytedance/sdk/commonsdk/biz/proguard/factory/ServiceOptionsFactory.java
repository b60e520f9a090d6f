package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceOptions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceOptionsFactory implements Factory<ServiceOptions> {
    public final AppComponent component;

    public ServiceOptionsFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ServiceOptions get() {
        return provideServiceOptions(component);
    }

    public static ServiceOptionsFactory create(AppComponent component) {
        return new ServiceOptionsFactory(component);
    }

    public static ServiceOptions provideServiceOptions(AppComponent component) {
        return Preconditions.checkNotNull(
                component.serviceOptions());
    }
}
