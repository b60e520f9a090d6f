package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GsonBuilderFactory implements Factory<Gson> {
    public final Provider<Application> application;

    public final Provider<AppModule.AppOptions> config;

    public GsonBuilderFactory(Provider<Application> application,
            Provider<AppModule.AppOptions> config) {
        this.application = application;
        this.config = config;
    }

    @Override
    public Gson get() {
        return provideGsonBuilder(application.get(), config.get());
    }

    public static GsonBuilderFactory create(Provider<Application> application,
            Provider<AppModule.AppOptions> config) {
        return new GsonBuilderFactory(application, config);
    }

    public static Gson provideGsonBuilder(Application application, AppModule.AppOptions config) {
        return Preconditions.checkNotNull(
                AppModule.gsonBuilder(application, config));
    }
}
