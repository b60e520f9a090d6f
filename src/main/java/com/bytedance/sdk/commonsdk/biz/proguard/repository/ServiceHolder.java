package com.bytedance.sdk.commonsdk.biz.proguard.repository;

import androidx.annotation.Nullable;

import retrofit2.Retrofit;

/**
 * Hands out the Retrofit services of the Fly graph (RepositoryManager).
 */
public interface ServiceHolder {
    <T> T obtainRetrofitService(Class<T> service);

    /**
     * Lets the app make a service itself; a null answer leaves it to Retrofit.create.
     */
    interface ServiceInterface {
        @Nullable
        <T> T createRetrofitService(Retrofit retrofit, Class<T> service);
    }
}
