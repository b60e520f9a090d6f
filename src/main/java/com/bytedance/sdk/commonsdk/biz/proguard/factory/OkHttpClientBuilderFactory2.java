/*
 * Supplies OkHttpClient.Builder values from ClientModule.provideOkHttpClientBuilder. The factory
 * takes no inputs, so create returns one shared instance kept in a nested holder class.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class OkHttpClientBuilderFactory2 implements Factory<OkHttpClient.Builder> {
    @Override
    public OkHttpClient.Builder get() {
        return provideOkHttpClientBuilder();
    }

    public static OkHttpClientBuilderFactory2 create() {
        return InstanceHolder.getInstance();
    }

    public static OkHttpClient.Builder provideOkHttpClientBuilder() {
        return Preconditions.checkNotNullFromProvides(
                ClientModule.provideOkHttpClientBuilder());
    }

    /**
     * The JVM initializes this nested class on its first use, such as the first create call, so
     * INSTANCE is built lazily and only once, even if threads race on that first call.
     */
    public static final class InstanceHolder {
        public static final OkHttpClientBuilderFactory2 INSTANCE =
                new OkHttpClientBuilderFactory2();

        private InstanceHolder() {
        }

        public static OkHttpClientBuilderFactory2 getInstance() {
            return INSTANCE;
        }
    }
}
