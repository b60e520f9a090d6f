package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    @Override
    public OkHttpClient.Builder get() {
        return provideOkHttpClientBuilder();
    }

    public static OkHttpClientBuilderFactory create() {
        return InstanceHolder.getInstance();
    }

    public static OkHttpClient.Builder provideOkHttpClientBuilder() {
        return Preconditions.checkNotNull(
                ClientModule.provideOkHttpClientBuilder());
    }

    public static final class InstanceHolder {
        public static final OkHttpClientBuilderFactory INSTANCE =
                new OkHttpClientBuilderFactory();

        private InstanceHolder() {}

        public static OkHttpClientBuilderFactory getInstance() {
            return INSTANCE;
        }
    }
}
