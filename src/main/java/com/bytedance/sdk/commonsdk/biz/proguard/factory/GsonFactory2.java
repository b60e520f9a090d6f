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
public final class GsonFactory2 implements Factory<Gson> {
    public final Provider<Application> application;

    public final Provider<AppModule.AppOptions> config;

    public GsonFactory2(Provider<Application> application, Provider<AppModule.AppOptions> config) {
        this.application = application;
        this.config = config;
    }

    @Override
    public Gson get() {
        return provideGson(application.get(), config.get());
    }

    public static GsonFactory2 create(Provider<Application> application,
            Provider<AppModule.AppOptions> config) {
        return new GsonFactory2(application, config);
    }

    public static Gson provideGson(Application application, AppModule.AppOptions config) {
        return Preconditions.checkNotNull(
                AppModule.gsonBuilder(application, config));
    }
}
