package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Documented2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Factory;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Generated;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Named2;
import com.bytedance.sdk.commonsdk.biz.proguard.dagger.Preconditions;

import retrofit2.Retrofit;

@Documented2
@Generated
@Named2("javax.inject.Singleton")
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    @Override
    public Retrofit.Builder get() {
        return provideRetrofitBuilder();
    }

    public static RetrofitBuilderFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Retrofit.Builder provideRetrofitBuilder() {
        return Preconditions.checkNotNull(
                ClientModule.ClientModuleProviders.retrofitBuilder());
    }

    public static final class InstanceHolder {
        public static final RetrofitBuilderFactory INSTANCE = new RetrofitBuilderFactory();

        private InstanceHolder() {}

        public static RetrofitBuilderFactory getInstance() {
            return INSTANCE;
        }
    }
}
