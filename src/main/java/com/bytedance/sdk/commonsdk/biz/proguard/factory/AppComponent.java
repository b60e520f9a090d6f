/*
 * Collects the configuration of the Fly graph once and exposes it read-only. The Builder gathers
 * values through chained setters, and build() passes the builder to the private constructor, which
 * copies every field in one step. ClientModule turns the interceptors, handler, client options and
 * executor into the OkHttpClient, and the base URL and client config into the Retrofit. AppModule
 * uses the app options for Gson and the cache map for the extras map. The public final fields and
 * the getters return the same values, except that serviceOptions() and cacheMap() fill in a
 * fallback when the field is null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;

import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.cache.MapHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.network.NetworkComponent;
import com.bytedance.sdk.commonsdk.biz.proguard.repository.ServiceHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceOptions;
import com.tiamosu.fly.http.GlobalHttpHandler;
import com.tiamosu.fly.http.imageloader.BaseImageLoaderStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The settings of the Fly component graph, made by the app with builder() and handed to
 * DaggerFlyComponent.builder().appComponent(...). Each factory reads its value here. The base URL
 * and the cache folder have no default; the executor, the maps and the network component do.
 */
public final class AppComponent {
    /**
     * Passed to each MapHolder built by the fallback in cacheMap(); an app that sets its own
     * cacheMap chooses its own size.
     */
    public static final int DEFAULT_CACHE_SIZE = 100;

    public final HttpUrl httpUrl;
    public final BaseImageLoaderStrategy<?> imageLoaderStrategy;
    public final GlobalHttpHandler globalHttpHandler;
    public final List<Interceptor> interceptors;
    public final File cacheFile;
    public final ClientModule.ClientConfig clientConfig;
    public final ClientModule.ClientOptions clientOptions;
    public final AppModule.AppOptions appOptions;
    public final ServiceOptions serviceOptions;
    public final MapHolder.MapEntry<String, Object> cacheMap;
    public final ExecutorService executorService;
    public final ServiceHolder.ServiceInterface serviceInterface;

    /**
     * Runs only from Builder.build(). Values set on the builder afterwards do not reach this
     * component, except additions to the interceptor list, which is shared rather than copied.
     */
    private AppComponent(Builder builder) {
        httpUrl = builder.httpUrl;
        imageLoaderStrategy = builder.imageLoaderStrategy;
        globalHttpHandler = builder.globalHttpHandler;
        // This is the builder's own list object, or null when addInterceptor was never called;
        // createOkHttpClient treats null as no interceptors.
        interceptors = builder.interceptors;
        cacheFile = builder.cacheFile;
        clientConfig = builder.clientConfig;
        clientOptions = builder.clientOptions;
        appOptions = builder.appOptions;
        serviceOptions = builder.serviceOptions;
        cacheMap = builder.cacheMap;
        // The fallback pool is made here, at build time, so each component built without an
        // executor gets its own pool. ClientModule hands this executor to OkHttp's Dispatcher, so
        // every asynchronous call runs on it.
        executorService = builder.executorService != null
                ? builder.executorService : Executors.newCachedThreadPool();
        serviceInterface = builder.serviceInterface;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public HttpUrl httpUrl() {
        return httpUrl;
    }

    @Nullable
    public BaseImageLoaderStrategy<?> imageLoaderStrategy() {
        return imageLoaderStrategy;
    }

    @Nullable
    public GlobalHttpHandler globalHttpHandler() {
        return globalHttpHandler;
    }

    @Nullable
    public List<Interceptor> interceptors() {
        return interceptors;
    }

    public File cacheFile() {
        return cacheFile;
    }

    @Nullable
    public ClientModule.ClientConfig clientConfig() {
        return clientConfig;
    }

    @Nullable
    public ClientModule.ClientOptions clientOptions() {
        return clientOptions;
    }

    @Nullable
    public AppModule.AppOptions appOptions() {
        return appOptions;
    }

    /**
     * Unless the app set its own, the network component keeps its data in "network" under the
     * application's cache folder.
     */
    public ServiceOptions serviceOptions() {
        // The fallback is a new object on every call, so two calls without an app value return
        // distinct instances.
        if (serviceOptions != null) {
            return serviceOptions;
        }
        return new ServiceOptions() {
            @Override
            public NetworkComponent createComponent(Application application) {
                return new NetworkComponent(new File(application.getCacheDir(), "network"));
            }
        };
    }

    /**
     * Unless the app set its own, each map holds DEFAULT_CACHE_SIZE entries.
     */
    public MapHolder.MapEntry<String, Object> cacheMap(Application application) {
        if (cacheMap != null) {
            return cacheMap;
        }
        // Each build() call on this fallback makes a fresh MapHolder of size 100, so two maps
        // built from it do not share entries.
        return new MapHolder.MapEntry<String, Object>() {
            @Override
            public MapHolder<String, Object> build() {
                return new MapHolder<>(DEFAULT_CACHE_SIZE);
            }
        };
    }

    /**
     * Never null, because the constructor already substituted a cached thread pool.
     */
    public ExecutorService executorService() {
        return executorService;
    }

    @Nullable
    public ServiceHolder.ServiceInterface serviceInterface() {
        return serviceInterface;
    }

    public static final class Builder {
        private HttpUrl httpUrl;
        private BaseImageLoaderStrategy<?> imageLoaderStrategy;
        private GlobalHttpHandler globalHttpHandler;
        private List<Interceptor> interceptors;
        private File cacheFile;
        private ClientModule.ClientConfig clientConfig;
        private ClientModule.ClientOptions clientOptions;
        private AppModule.AppOptions appOptions;
        private ServiceOptions serviceOptions;
        private MapHolder.MapEntry<String, Object> cacheMap;
        private ExecutorService executorService;
        private ServiceHolder.ServiceInterface serviceInterface;

        private Builder() {
        }

        /**
         * HttpUrl.get throws IllegalArgumentException for a string that is not a well-formed http
         * or https URL, so a bad base URL fails here, while configuring, rather than when Retrofit
         * is built.
         */
        public Builder baseUrl(String baseUrl) {
            this.httpUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy<?> strategy) {
            this.imageLoaderStrategy = strategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        /**
         * The list is created on the first call. The order of calls is the order of the
         * interceptors in the OkHttp chain, after the global handler's interceptor when one is
         * set.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            if (interceptors == null) {
                interceptors = new ArrayList<>();
            }
            interceptors.add(interceptor);
            return this;
        }

        public Builder cacheFile(File cacheFile) {
            this.cacheFile = cacheFile;
            return this;
        }

        public Builder clientConfig(ClientModule.ClientConfig clientConfig) {
            this.clientConfig = clientConfig;
            return this;
        }

        public Builder clientOptions(ClientModule.ClientOptions clientOptions) {
            this.clientOptions = clientOptions;
            return this;
        }

        public Builder appOptions(AppModule.AppOptions appOptions) {
            this.appOptions = appOptions;
            return this;
        }

        public Builder serviceOptions(ServiceOptions serviceOptions) {
            this.serviceOptions = serviceOptions;
            return this;
        }

        public Builder cacheMap(MapHolder.MapEntry<String, Object> cacheMap) {
            this.cacheMap = cacheMap;
            return this;
        }

        public Builder executorService(ExecutorService executorService) {
            this.executorService = executorService;
            return this;
        }

        public Builder serviceInterface(ServiceHolder.ServiceInterface serviceInterface) {
            this.serviceInterface = serviceInterface;
            return this;
        }

        /**
         * May be called again; each call gives a new component with the same field values and the
         * same interceptor list.
         */
        public AppComponent build() {
            return new AppComponent(this);
        }
    }
}
