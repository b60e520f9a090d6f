package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ClientOptionsFactory implements Factory<ClientModule.ClientOptions> {
    public final AppComponent component;

    public ClientOptionsFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public ClientModule.ClientOptions get() {
        return provideClientOptions(component);
    }

    public static ClientOptionsFactory create(AppComponent component) {
        return new ClientOptionsFactory(component);
    }

    @Nullable
    public static ClientModule.ClientOptions provideClientOptions(AppComponent component) {
        return component.clientOptions();
    }
}
