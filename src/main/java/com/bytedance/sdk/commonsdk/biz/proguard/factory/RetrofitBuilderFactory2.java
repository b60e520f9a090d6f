/*
 * Provides Retrofit.Builder values from ClientModule.provideRetrofitBuilder and fails with
 * NullPointerException on null. Because it has no inputs, it is reached through one shared
 * instance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RetrofitBuilderFactory2 implements Factory<Retrofit.Builder> {
    @Override
    public Retrofit.Builder get() {
        return provideRetrofitBuilder();
    }

    public static RetrofitBuilderFactory2 create() {
        return InstanceHolder.getInstance();
    }

    public static Retrofit.Builder provideRetrofitBuilder() {
        return Preconditions.checkNotNullFromProvides(
                ClientModule.provideRetrofitBuilder());
    }

    /**
     * A lazy holder: the JVM creates INSTANCE when this nested class is first touched, normally
     * through create, and class initialization makes sure that happens only once.
     */
    public static final class InstanceHolder {
        public static final RetrofitBuilderFactory2 INSTANCE = new RetrofitBuilderFactory2();

        private InstanceHolder() {
        }

        public static RetrofitBuilderFactory2 getInstance() {
            return INSTANCE;
        }
    }
}
