package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Documented2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Generated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Named2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Preconditions;
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceOptions;

@Documented2
@Generated
@Named2("javax.inject.Singleton")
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
