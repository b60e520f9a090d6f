package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.cache.MapHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Provides the Gson and the "extras" map of the Fly graph.
 */
public final class AppModule {

    private AppModule() {
    }

    /**
     * Lets the app adjust the GsonBuilder before the graph's Gson is made.
     */
    public interface AppOptions {
        void configGson(Context context, GsonBuilder builder);
    }

    public static Gson gsonBuilder(Application application, @Nullable AppOptions options) {
        GsonBuilder builder = new GsonBuilder();
        if (options != null) {
            options.configGson(application, builder);
        }
        return builder.create();
    }

    public static MapHolder<String, Object> objectMap(MapHolder.MapEntry<String, Object> cacheFactory) {
        return cacheFactory.build();
    }
}
