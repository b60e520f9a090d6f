/*
 * Builds a Retrofit instance from six Providers (Application, ClientModule.ClientConfig,
 * Retrofit.Builder, OkHttpClient, HttpUrl and Gson), none of which is read until get runs. get
 * resolves all six and passes them to provideRetrofit. The only rule provideRetrofit adds is that
 * a null Retrofit from ClientModule raises NullPointerException.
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

/**
 * A second Retrofit factory with the same six inputs as RetrofitFactory. Both delegate to
 * ClientModule.provideRetrofit.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RetrofitClientFactory implements Factory<Retrofit> {
    public final Provider<Application> applicationProvider;

    public final Provider<ClientModule.ClientConfig> moduleProvider;

    public final Provider<Retrofit.Builder> builderProvider;

    public final Provider<OkHttpClient> clientProvider;

    public final Provider<HttpUrl> urlProvider;

    public final Provider<Gson> gsonProvider;

    /**
     * The constructor only stores the Providers, so inputs such as the OkHttpClient are not built
     * until the first get.
     */
    public RetrofitClientFactory(Provider<Application> applicationProvider,
                                 Provider<ClientModule.ClientConfig> moduleProvider,
                                 Provider<Retrofit.Builder> builderProvider,
                                 Provider<OkHttpClient> clientProvider,
                                 Provider<HttpUrl> urlProvider,
                                 Provider<Gson> gsonProvider) {
        this.applicationProvider = applicationProvider;
        this.moduleProvider = moduleProvider;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
        this.urlProvider = urlProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Returns a new factory on each call, rather than reusing one instance through a holder as the
     * builder factories do.
     */
    public static RetrofitClientFactory create(Provider<Application> applicationProvider,
                                               Provider<ClientModule.ClientConfig> moduleProvider,
                                               Provider<Retrofit.Builder> builderProvider,
                                               Provider<OkHttpClient> clientProvider,
                                               Provider<HttpUrl> urlProvider,
                                               Provider<Gson> gsonProvider) {
        return new RetrofitClientFactory(
                applicationProvider,
                moduleProvider,
                builderProvider,
                clientProvider,
                urlProvider,
                gsonProvider
        );
    }

    /**
     * Inputs are forwarded unchecked: a null url or gson passes to ClientModule.provideRetrofit as
     * it is, and only the Retrofit result is tested for null. The parameter named
     * applicationProvider holds a resolved Application.
     */
    public static Retrofit provideRetrofit(Application applicationProvider,
                                           ClientModule.ClientConfig module,
                                           Retrofit.Builder builder,
                                           OkHttpClient client,
                                           HttpUrl url,
                                           Gson gson) {
        return Preconditions.checkNotNullFromProvides(
                ClientModule.provideRetrofit(applicationProvider, module, builder, client,
                        url, gson));
    }

    @Override
    public Retrofit get() {
        // Providers resolve left to right in parameter order, so the OkHttpClient is obtained
        // before the HttpUrl and the Gson. Each call resolves all six again and returns whatever
        // provideRetrofit builds from them, with no caching here.
        return provideRetrofit(
                applicationProvider.get(),
                moduleProvider.get(),
                builderProvider.get(),
                clientProvider.get(),
                urlProvider.get(),
                gsonProvider.get());
    }
}
