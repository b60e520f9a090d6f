/*
 * Wires an application's networking, caching and image-loading objects for dependency injection.
 * The Builder collects an Application and an AppComponent, and build refuses to go on unless both
 * were given. FlyComponentImpl then runs initialize once, turning each factory into a provider in
 * dependency order. Every provider except the one for the Application is wrapped in DoubleCheck,
 * so each object is made on its first request and the same instance is returned afterwards. The
 * accessor methods just read those providers, so asking for one object may first build the objects
 * it depends on.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.di;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.cache.MapHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.AppComponent;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.AppModule;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.AppOptionsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.CacheFileFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.CacheMapFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.HttpServiceFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.ImageLoaderStrategyFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.ObjectMapFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.ServiceOptionsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.ClientModule;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.HttpUrlFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.ClientConfigFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.ClientOptionsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.GlobalHttpHandlerFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.GsonFactory2;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.InterceptorListFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.OkHttpClientBuilderFactory2;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.OkHttpClientFactory2;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.RetrofitBuilderFactory2;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.RetrofitFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.ExecutorServiceFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.ConfigFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.network.NetworkComponent;
import com.bytedance.sdk.commonsdk.biz.proguard.repository.RepositoryManagerFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.repository.ServiceHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceOptions;
import com.bytedance.sdk.commonsdk.biz.proguard.target.InjectTarget;
import com.google.gson.Gson;
import com.tiamosu.fly.http.GlobalHttpHandler;
import com.tiamosu.fly.http.imageloader.BaseImageLoaderStrategy;
import com.tiamosu.fly.http.imageloader.ImageLoader;
import com.tiamosu.fly.http.imageloader.ImageLoader_Factory;
import com.tiamosu.fly.integration.RepositoryManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerFlyComponent {
    /**
     * Keeps the class uninstantiable, so components are made only through builder().
     */
    private DaggerFlyComponent() {
    }

    /**
     * Each call starts a new Builder with both inputs unset.
     */
    public static FlyComponent.ComponentBuilder builder() {

        return new Builder();
    }

    public static final class Builder implements FlyComponent.ComponentBuilder {
        public Application application;
        public AppComponent appComponent;

        private Builder() {
        }

        @Override
        public Builder application(Application application) {

            // checkNotNull throws at once on null, so a missing value shows up here rather than
            // later at build or first use.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {

            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public FlyComponent build() {

            // Throws IllegalStateException if either setter was never called, since the fields
            // start as null.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new FlyComponentImpl(appComponent, application);
        }
    }

    public static final class FlyComponentImpl implements FlyComponent {
        public final FlyComponentImpl flyComponentImpl = this;

        /**
         * All provider fields stay null until initialize assigns them from the constructor.
         */
        public Provider<Application> applicationProvider;
        public Provider<ClientModule.ClientConfig> clientConfigProvider;
        public Provider<Retrofit.Builder> retrofitBuilderProvider;
        public Provider<ClientModule.ClientOptions> clientOptionsProvider;
        public Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
        public Provider<List<Interceptor>> interceptorsProvider;
        public Provider<GlobalHttpHandler> globalHttpHandlerProvider;
        public Provider<ExecutorService> executorServiceProvider;
        public Provider<OkHttpClient> okHttpClientProvider;
        public Provider<HttpUrl> httpUrlProvider;

        public Provider<AppModule.AppOptions> appOptionsProvider;
        public Provider<Gson> gsonProvider;
        public Provider<Retrofit> retrofitProvider;
        public Provider<MapHolder.MapEntry<String, Object>> cacheMapProvider;
        public Provider<ServiceHolder.ServiceInterface> serviceInterfaceProvider;
        public Provider<ServiceOptions> serviceOptionsProvider;
        public Provider<RepositoryManager> repositoryManagerProvider;
        public Provider<NetworkComponent> networkComponentProvider;
        public Provider<ImageLoader> imageLoaderProvider;
        public Provider<BaseImageLoaderStrategy<?>> imageLoaderStrategyProvider;
        public Provider<File> cacheFileProvider;
        public Provider<MapHolder<String, Object>> objectMapProvider;

        public FlyComponentImpl(AppComponent appComponent, Application application) {
            initialize(appComponent, application);
        }

        /**
         * Order matters here, because each create call captures the provider fields as they are at
         * that moment. A provider must therefore be assigned before any factory that takes it. For
         * example, okHttpClientProvider needs the six providers assigned just above it; if it were
         * moved higher, it would be handed nulls.
         */
        public final void initialize(AppComponent appComponent, Application application) {
            // The Application is already built, so InstanceFactory just returns that same object
            // and needs no DoubleCheck.
            this.applicationProvider = InstanceFactory.create(application);
            // DoubleCheck caches under double-checked locking. The first get runs the factory, and
            // later gets from any thread return that result, so there is one client config per
            // component.
            this.clientConfigProvider = DoubleCheck.provider(ClientConfigFactory.create(appComponent));
            this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory2.create());
            this.clientOptionsProvider = DoubleCheck.provider(ClientOptionsFactory.create(appComponent));
            this.okHttpClientBuilderProvider = DoubleCheck.provider(OkHttpClientBuilderFactory2.create());
            this.interceptorsProvider = DoubleCheck.provider(InterceptorListFactory.create(appComponent));
            this.globalHttpHandlerProvider = DoubleCheck.provider(GlobalHttpHandlerFactory.create(appComponent));
            this.executorServiceProvider = DoubleCheck.provider(ExecutorServiceFactory.create(appComponent));
            this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory2.create(applicationProvider, clientOptionsProvider, okHttpClientBuilderProvider, interceptorsProvider, globalHttpHandlerProvider, executorServiceProvider));
            this.httpUrlProvider = DoubleCheck.provider(HttpUrlFactory.create(appComponent));
            this.appOptionsProvider = DoubleCheck.provider(AppOptionsFactory.create(appComponent));
            this.gsonProvider = DoubleCheck.provider(GsonFactory2.create(applicationProvider, appOptionsProvider));
            // Retrofit takes the OkHttp client, Gson, base URL, builder and config providers. The
            // first retrofit() call therefore also builds any of those not yet made, and they stay
            // cached.
            this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(applicationProvider, clientConfigProvider, retrofitBuilderProvider, okHttpClientProvider, httpUrlProvider, gsonProvider));
            this.cacheMapProvider = DoubleCheck.provider(CacheMapFactory.create(appComponent, applicationProvider));
            this.serviceInterfaceProvider = DoubleCheck.provider(HttpServiceFactory.create(appComponent));
            this.serviceOptionsProvider = DoubleCheck.provider(ServiceOptionsFactory.create(appComponent));
            // The Retrofit provider is passed rather than its value. RepositoryManagerFactory
            // wraps it as a Lazy, so building the repository manager does not build Retrofit.
            this.repositoryManagerProvider = DoubleCheck.provider(RepositoryManagerFactory.create(retrofitProvider, cacheMapProvider, serviceInterfaceProvider));
            this.networkComponentProvider = DoubleCheck.provider(ConfigFactory.create(applicationProvider, serviceOptionsProvider));
            this.imageLoaderStrategyProvider = DoubleCheck.provider(ImageLoaderStrategyFactory.create(appComponent));
            this.imageLoaderProvider = DoubleCheck.provider(ImageLoader_Factory.create(imageLoaderStrategyProvider));
            this.cacheFileProvider = DoubleCheck.provider(CacheFileFactory.create(appComponent));
            // Shares cacheMapProvider with the repository manager, so both receive the same cached
            // map object.
            this.objectMapProvider = DoubleCheck.provider(ObjectMapFactory.create(cacheMapProvider));
        }

        /**
         * The body is empty, so injecting a target leaves its fields as they were.
         */
        @Override
        public void inject(InjectTarget target) {
        }

        @Override
        public ServiceHolder repositoryManager() {
            // The return type is ServiceHolder while the provider yields a RepositoryManager, so
            // RepositoryManager must be a ServiceHolder. The same instance comes back on every
            // call.
            return repositoryManagerProvider.get();
        }

        @Override
        public Retrofit retrofit() {
            return retrofitProvider.get();
        }

        @Override
        public OkHttpClient okHttpClient() {
            return okHttpClientProvider.get();
        }

        @Override
        public MapHolder.MapEntry<String, Object> cacheMap() {
            return cacheMapProvider.get();
        }

        @Override
        public ExecutorService executorService() {
            return executorServiceProvider.get();
        }

        @Override
        public Gson gson() {
            return gsonProvider.get();
        }

        @Override
        public NetworkComponent networkComponent() {
            return networkComponentProvider.get();
        }

        @Override
        public ImageLoader imageLoader() {
            // The image loader is built from the strategy provider, which is made first if needed.
            return imageLoaderProvider.get();
        }

        @Override
        public File cacheFile() {
            return cacheFileProvider.get();
        }

        @Override
        public MapHolder<String, Object> objectMap() {
            // Returns the same instance on every call, as the other accessors do.
            return objectMapProvider.get();
        }
    }
}
