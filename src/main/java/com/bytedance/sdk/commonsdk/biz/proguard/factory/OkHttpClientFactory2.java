/*
 * Assembles an OkHttpClient from six inputs: an Application, ClientModule.ClientOptions, a
 * builder, an interceptor list, a GlobalHttpHandler and an ExecutorService. Each input is held as
 * a Provider and resolved only when get runs. get resolves all six and hands them to
 * ClientModule.createOkHttpClient through provideOkHttpClient, which throws NullPointerException
 * if no client comes back. The factory keeps no state beyond the six Providers and caches nothing
 * itself.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.tiamosu.fly.http.GlobalHttpHandler;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class OkHttpClientFactory2 implements Factory<OkHttpClient> {
    public final Provider<Application> application;

    public final Provider<ClientModule.ClientOptions> moduleProvider;

    public final Provider<OkHttpClient.Builder> builderProvider;

    public final Provider<List<Interceptor>> interceptorsProvider;

    public final Provider<GlobalHttpHandler> handlerProvider;

    public final Provider<ExecutorService> executorProvider;

    public OkHttpClientFactory2(Provider<Application> application,
                                Provider<ClientModule.ClientOptions> moduleProvider,
                                Provider<OkHttpClient.Builder> builderProvider,
                                Provider<List<Interceptor>> interceptorsProvider,
                                Provider<GlobalHttpHandler> handlerProvider,
                                Provider<ExecutorService> executorProvider) {
        // The Providers are stored as given and not called here, so no input is resolved until
        // get.
        this.application = application;
        this.moduleProvider = moduleProvider;
        this.builderProvider = builderProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.handlerProvider = handlerProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * A static creation point that mirrors the constructor and makes a new factory on each call.
     */
    public static OkHttpClientFactory2 create(Provider<Application> application,
                                              Provider<ClientModule.ClientOptions> moduleProvider,
                                              Provider<OkHttpClient.Builder> builderProvider,
                                              Provider<List<Interceptor>> interceptorsProvider,
                                              Provider<GlobalHttpHandler> handlerProvider,
                                              Provider<ExecutorService> executorProvider) {
        return new OkHttpClientFactory2(
                application,
                moduleProvider,
                builderProvider,
                interceptorsProvider,
                handlerProvider,
                executorProvider
        );
    }

    /**
     * Only the returned client is checked for null; the six arguments, null included, are
     * forwarded unchanged to createOkHttpClient.
     */
    public static OkHttpClient provideOkHttpClient(Application application,
                                                   ClientModule.ClientOptions module,
                                                   OkHttpClient.Builder builder,
                                                   List<Interceptor> interceptors,
                                                   GlobalHttpHandler handler,
                                                   ExecutorService executor) {
        return Preconditions
                .checkNotNullFromProvides(ClientModule.createOkHttpClient(application, module, builder, interceptors,
                        handler, executor));
    }

    @Override
    public OkHttpClient get() {
        // Arguments are evaluated left to right, so the Providers resolve in parameter order,
        // Application first and ExecutorService last. Every call resolves all six again, so a
        // Provider that builds fresh objects yields fresh ones for each client.
        return provideOkHttpClient(
                application.get(),
                moduleProvider.get(),
                builderProvider.get(),
                interceptorsProvider.get(),
                handlerProvider.get(),
                executorProvider.get());
    }
}
