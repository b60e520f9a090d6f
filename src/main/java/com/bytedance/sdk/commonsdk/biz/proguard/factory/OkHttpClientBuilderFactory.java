package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Documented2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Generated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Named2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Preconditions;

import okhttp3.OkHttpClient;

@Documented2
@Generated
@Named2("javax.inject.Singleton")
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
                ClientModule.ClientModuleProviders.okHttpClientBuilder());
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
