package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppOptionsFactory implements Factory<AppModule.AppOptions> {
    public final AppComponent component;

    public AppOptionsFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    @Nullable
    public AppModule.AppOptions get() {
        return provideAppOptions(component);
    }

    public static AppOptionsFactory create(AppComponent component) {
        return new AppOptionsFactory(component);
    }

    @Nullable
    public static AppModule.AppOptions provideAppOptions(AppComponent component) {
        return component.appOptions();
    }
}
