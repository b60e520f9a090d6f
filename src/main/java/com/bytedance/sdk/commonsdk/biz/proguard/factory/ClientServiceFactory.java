package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import com.bytedance.sdk.commonsdk.biz.proguard.network.NetworkComponent;
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceOptions;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ClientServiceFactory implements Factory<NetworkComponent> {
    public final Provider<Application> application;

    public final Provider<ServiceOptions> options;

    public ClientServiceFactory(Provider<Application> application,
            Provider<ServiceOptions> options) {
        this.application = application;
        this.options = options;
    }

    @Override
    public NetworkComponent get() {
        return provideClientService(application.get(), options.get());
    }

    public static ClientServiceFactory create(Provider<Application> application,
            Provider<ServiceOptions> options) {
        return new ClientServiceFactory(application, options);
    }

    public static NetworkComponent provideClientService(Application application,
            ServiceOptions options) {
        return Preconditions.checkNotNull(
                ClientModule.createConfig(application, options));
    }
}
