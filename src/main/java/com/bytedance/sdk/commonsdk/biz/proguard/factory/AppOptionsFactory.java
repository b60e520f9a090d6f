package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Documented2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Generated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Named2;

@Documented2
@Generated
@Named2("javax.inject.Singleton")
public final class AppOptionsFactory implements Factory<AppModule.AppOptions> {
    public final AppComponent component;

    public AppOptionsFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable2
    public AppModule.AppOptions get() {
        return provideAppOptions(component);
    }

    public static AppOptionsFactory create(AppComponent component) {
        return new AppOptionsFactory(component);
    }

    @Nullable2
    public static AppModule.AppOptions provideAppOptions(AppComponent component) {
        return component.appOptions();
    }
}
