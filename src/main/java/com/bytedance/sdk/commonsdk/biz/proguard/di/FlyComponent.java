/*
 * A component graph built through ComponentBuilder, which takes the Application and an
 * AppComponent before build. The graph then hands out the shared Retrofit, OkHttp, Gson, cache,
 * executor and image-loading objects, and injects them into an InjectTarget.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.di;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.cache.MapHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.factory.AppComponent;
import com.bytedance.sdk.commonsdk.biz.proguard.network.NetworkComponent;
import com.bytedance.sdk.commonsdk.biz.proguard.repository.ServiceHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.target.InjectTarget;
import com.google.gson.Gson;
import com.tiamosu.fly.http.imageloader.ImageLoader;

import java.io.File;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The Fly component graph; DaggerFlyComponent.builder() makes it.
 */
public interface FlyComponent {
    /**
     * Fills the target's injectable members from this graph.
     */
    void inject(InjectTarget target);

    ServiceHolder repositoryManager();

    Retrofit retrofit();

    OkHttpClient okHttpClient();

    MapHolder.MapEntry<String, Object> cacheMap();

    ExecutorService executorService();

    Gson gson();

    NetworkComponent networkComponent();

    ImageLoader imageLoader();

    File cacheFile();

    MapHolder<String, Object> objectMap();

    /**
     * Each setter returns the builder, so calls chain up to build.
     */
    interface ComponentBuilder {
        ComponentBuilder application(Application application);

        ComponentBuilder appComponent(AppComponent appComponent);

        FlyComponent build();
    }
}
