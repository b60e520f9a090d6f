package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.network.NetworkComponent;
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceOptions;
import com.google.gson.Gson;
import com.tiamosu.fly.http.GlobalHttpHandler;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the OkHttpClient, the Retrofit and the network component of the Fly graph.
 */
public final class ClientModule {
    public static final int TIME_OUT_SECONDS = 10;

    private ClientModule() {
    }

    /**
     * Lets the app adjust the Retrofit.Builder after the base URL and client are set.
     */
    public interface ClientConfig {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    /**
     * Lets the app adjust the OkHttpClient.Builder last, after the graph's own settings.
     */
    public interface ClientOptions {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public static NetworkComponent createConfig(Application application, ServiceOptions options) {
        return options.createComponent(application);
    }

    public static OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * The handler sees each request before it goes out and each response before the caller;
     * the interceptors follow it in list order. Calls run on the given executor.
     */
    public static OkHttpClient createOkHttpClient(Application application, @Nullable ClientOptions options,
                                                  OkHttpClient.Builder builder,
                                                  @Nullable List<Interceptor> interceptors,
                                                  @Nullable final GlobalHttpHandler handler,
                                                  ExecutorService executor) {
        builder.connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS);
        if (handler != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                    Request request = handler.onHttpRequestBefore(chain, chain.request());
                    return handler.onHttpResultResponse(chain, chain.proceed(request));
                }
            });
        }
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        builder.dispatcher(new Dispatcher(executor));
        if (options != null) {
            options.configOkhttp(application, builder);
        }
        return builder.build();
    }

    public static Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * Retrofit refuses a null base URL, so AppComponent must have one.
     */
    public static Retrofit provideRetrofit(Application application, @Nullable ClientConfig config,
                                           Retrofit.Builder builder, OkHttpClient client,
                                           HttpUrl httpUrl, Gson gson) {
        builder.baseUrl(httpUrl).client(client);
        if (config != null) {
            config.configRetrofit(application, builder);
        }
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }
}
