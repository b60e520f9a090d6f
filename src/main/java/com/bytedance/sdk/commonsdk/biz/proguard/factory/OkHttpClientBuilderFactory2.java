package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.dagger.DaggerGenerated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Preconditions;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.QualifierMetadata;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * Takes no dependencies, so one shared instance can serve every caller.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class OkHttpClientBuilderFactory2 implements Factory<OkHttpClient.Builder> {
    @Override
    public OkHttpClient.Builder get() {
        return provideOkHttpClientBuilder();
    }

    /**
     * Always returns the same INSTANCE.
     */
    public static OkHttpClientBuilderFactory2 create() {
        return InstanceHolder.getInstance();
    }

    public static OkHttpClient.Builder provideOkHttpClientBuilder() {
        return Preconditions.checkNotNullFromProvides(
                ClientModule.provideOkHttpClientBuilder());
    }

    /**
     * INSTANCE is created the first time getInstance touches this class. JVM class initialization
     * ensures this happens once, even across threads.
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
