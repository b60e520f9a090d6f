/*
 * Builds a NetworkComponent from an Application and ServiceOptions by calling
 * ClientModule.createConfig. Unlike the factories that wrap an AppComponent, it holds only two
 * Providers, and it reads both each time get runs.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.network.NetworkComponent;
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceOptions;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ConfigFactory implements Factory<NetworkComponent> {
    public final Provider<Application> applicationProvider;

    public final Provider<ServiceOptions> configProvider;

    public ConfigFactory(Provider<Application> applicationProvider,
                         Provider<ServiceOptions> configProvider) {
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
    }

    public static ConfigFactory create(Provider<Application> applicationProvider,
                                       Provider<ServiceOptions> configProvider) {
        return new ConfigFactory(applicationProvider, configProvider);
    }

    /**
     * Can be called without a factory instance; ClientModule.createConfig must return a non-null
     * value, or checkNotNullFromProvides throws NullPointerException.
     */
    public static NetworkComponent provideConfig(Application applicationProvider,
                                                 ServiceOptions config) {
        return Preconditions
                .checkNotNullFromProvides(ClientModule.createConfig(applicationProvider, config));
    }

    @Override
    public NetworkComponent get() {
        // Java evaluates arguments left to right, so the Application is resolved before the
        // ServiceOptions, and any side effects of resolving them happen in that order.
        return provideConfig(applicationProvider.get(), configProvider.get());
    }
}
