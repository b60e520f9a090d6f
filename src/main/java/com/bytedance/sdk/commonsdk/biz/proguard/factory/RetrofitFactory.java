/*
 * Produces a Retrofit from six Providers, storing them at construction and resolving them only
 * inside get. get hands the six resolved values to provideRetrofit, which throws
 * NullPointerException if ClientModule returns no Retrofit.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RetrofitFactory implements Factory<Retrofit> {
    /**
     * A Provider, not an Application; it is called once on each get, first among the six.
     */
    public final Provider<Application> application;

    public final Provider<ClientModule.ClientConfig> moduleProvider;

    public final Provider<Retrofit.Builder> builderProvider;

    public final Provider<OkHttpClient> clientProvider;

    public final Provider<HttpUrl> urlProvider;

    public final Provider<Gson> gsonProvider;

    public RetrofitFactory(Provider<Application> application,
                           Provider<ClientModule.ClientConfig> moduleProvider,
                           Provider<Retrofit.Builder> builderProvider,
                           Provider<OkHttpClient> clientProvider,
                           Provider<HttpUrl> urlProvider,
                           Provider<Gson> gsonProvider) {
        this.application = application;
        this.moduleProvider = moduleProvider;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
        this.urlProvider = urlProvider;
        this.gsonProvider = gsonProvider;
    }

    public static RetrofitFactory create(Provider<Application> application,
                                         Provider<ClientModule.ClientConfig> moduleProvider,
                                         Provider<Retrofit.Builder> builderProvider,
                                         Provider<OkHttpClient> clientProvider,
                                         Provider<HttpUrl> urlProvider,
                                         Provider<Gson> gsonProvider) {
        // Each call returns a new factory that holds the given Providers; nothing is resolved
        // here.
        return new RetrofitFactory(
                application, moduleProvider, builderProvider, clientProvider, urlProvider, gsonProvider);
    }

    /**
     * Delegates to ClientModule.provideRetrofit, as RetrofitClientFactory does.
     */
    public static Retrofit provideRetrofit(Application application,
                                           ClientModule.ClientConfig module,
                                           Retrofit.Builder builder,
                                           OkHttpClient client,
                                           HttpUrl url,
                                           Gson gson) {
        // Argument values are forwarded without null checks; only the returned Retrofit is
        // checked.
        return Preconditions.checkNotNullFromProvides(
                ClientModule.provideRetrofit(application, module, builder, client, url, gson));
    }

    @Override
    public Retrofit get() {
        // The Providers are resolved left to right, from Application through Gson, and again on
        // every call. Two calls therefore make two separate provideRetrofit requests, unless the
        // Providers or ClientModule share objects between them.
        return provideRetrofit(
                application.get(),
                moduleProvider.get(),
                builderProvider.get(),
                clientProvider.get(),
                urlProvider.get(),
                gsonProvider.get()
        );
    }
}
