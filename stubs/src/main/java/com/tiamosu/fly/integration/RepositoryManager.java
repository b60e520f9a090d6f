// Stand-in for the Fly framework (com.tiamosu.fly, not served): the repository manager of the
// component graph. RepositoryManagerFactory fills its three fields; it hands out one Retrofit
// service per interface, kept in a map made by the cache factory.
package com.tiamosu.fly.integration;

import com.bytedance.sdk.commonsdk.biz.proguard.cache.MapHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.repository.ServiceHolder;

import dagger.Lazy;
import retrofit2.Retrofit;

public class RepositoryManager implements ServiceHolder {
    public Lazy<Retrofit> retrofit;
    public MapHolder.MapEntry<String, Object> cacheFactory;
    public ServiceHolder.ServiceInterface obtainServiceDelegate;
    private MapHolder<String, Object> serviceCache;

    public RepositoryManager() {
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        if (serviceCache == null) {
            serviceCache = cacheFactory.build();
        }
        Object instance = serviceCache.get(service.getCanonicalName());
        if (instance == null) {
            if (obtainServiceDelegate != null) {
                instance = obtainServiceDelegate.createRetrofitService(retrofit.get(), service);
            }
            if (instance == null) {
                instance = retrofit.get().create(service);
            }
            serviceCache.put(service.getCanonicalName(), instance);
        }
        return service.cast(instance);
    }
}
