package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Documented2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Generated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Named2;

@Documented2
@Generated
@Named2("javax.inject.Singleton")
public final class ClientConfigFactory implements Factory<ClientModule.ClientConfig> {
    public final AppComponent component;

    public ClientConfigFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable2
    public ClientModule.ClientConfig get() {
        return provideClientConfig(component);
    }

    public static ClientConfigFactory create(AppComponent component) {
        return new ClientConfigFactory(component);
    }

    @Nullable2
    public static ClientModule.ClientConfig provideClientConfig(AppComponent component) {
        return component.clientConfig();
    }
}
