package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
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
                ClientModule.provideRetrofitBuilder());
    }

    public static final class InstanceHolder {
        public static final RetrofitBuilderFactory INSTANCE = new RetrofitBuilderFactory();

        private InstanceHolder() {}

        public static RetrofitBuilderFactory getInstance() {
            return INSTANCE;
        }
    }
}
