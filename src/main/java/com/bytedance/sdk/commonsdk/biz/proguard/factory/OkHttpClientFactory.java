package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import com.tiamosu.fly.http.GlobalHttpHandler;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    public final Provider<Application> application;

    public final Provider<ClientModule.ClientOptions> config;

    public final Provider<OkHttpClient.Builder> builder;

    public final Provider<List<Interceptor>> interceptors;

    public final Provider<GlobalHttpHandler> httpHandler;

    public final Provider<ExecutorService> executor;

    public OkHttpClientFactory(Provider<Application> application,
            Provider<ClientModule.ClientOptions> config,
            Provider<OkHttpClient.Builder> builder, Provider<List<Interceptor>> interceptors,
            Provider<GlobalHttpHandler> httpHandler, Provider<ExecutorService> executor) {
        this.application = application;
        this.config = config;
        this.builder = builder;
        this.interceptors = interceptors;
        this.httpHandler = httpHandler;
        this.executor = executor;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(application.get(), config.get(), builder.get(),
                interceptors.get(), httpHandler.get(), executor.get());
    }

    public static OkHttpClientFactory create(Provider<Application> application,
            Provider<ClientModule.ClientOptions> config, Provider<OkHttpClient.Builder> builder,
            Provider<List<Interceptor>> interceptors, Provider<GlobalHttpHandler> httpHandler,
            Provider<ExecutorService> executor) {
        return new OkHttpClientFactory(application, config, builder, interceptors, httpHandler,
                executor);
    }

    public static OkHttpClient provideOkHttpClient(Application application,
            ClientModule.ClientOptions config,
            OkHttpClient.Builder builder, List<Interceptor> interceptors,
            GlobalHttpHandler httpHandler, ExecutorService executor) {
        return Preconditions.checkNotNull(
                ClientModule.createOkHttpClient(application, config, builder,
                        interceptors, httpHandler, executor));
    }
}
