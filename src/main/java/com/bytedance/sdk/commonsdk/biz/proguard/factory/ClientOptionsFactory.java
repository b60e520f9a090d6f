package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Documented2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Generated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Named2;

@Documented2
@Generated
@Named2("javax.inject.Singleton")
public final class ClientOptionsFactory implements Factory<ClientModule.ClientOptions> {
    public final AppComponent component;

    public ClientOptionsFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable2
    public ClientModule.ClientOptions get() {
        return provideClientOptions(component);
    }

    public static ClientOptionsFactory create(AppComponent component) {
        return new ClientOptionsFactory(component);
    }

    @Nullable2
    public static ClientModule.ClientOptions provideClientOptions(AppComponent component) {
        return component.clientOptions();
    }
}
