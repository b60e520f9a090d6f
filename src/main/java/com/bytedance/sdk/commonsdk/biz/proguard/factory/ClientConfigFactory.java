package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ClientConfigFactory implements Factory<ClientModule.ClientConfig> {
    public final AppComponent component;

    public ClientConfigFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public ClientModule.ClientConfig get() {
        return provideClientConfig(component);
    }

    public static ClientConfigFactory create(AppComponent component) {
        return new ClientConfigFactory(component);
    }

    @Nullable
    public static ClientModule.ClientConfig provideClientConfig(AppComponent component) {
        return component.clientConfig();
    }
}
