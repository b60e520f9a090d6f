/*
 * Creates a RepositoryManager with its no-argument constructor, then fills three of its fields
 * through RepositoryManagerMembersInjector's static setters. The factory makes a new object on
 * each get. The component wraps this factory in DoubleCheck, and that wrapper is what keeps a
 * single instance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.repository;

import com.bytedance.sdk.commonsdk.biz.proguard.cache.MapHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.tiamosu.fly.integration.RepositoryManager;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RepositoryManagerFactory implements Factory<RepositoryManager> {
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<MapHolder.MapEntry<String, Object>> cacheFactoryProvider;
    public final Provider<ServiceHolder.ServiceInterface> serviceDelegateProvider;

    public RepositoryManagerFactory(Provider<Retrofit> retrofitProvider, Provider<MapHolder.MapEntry<String, Object>> cacheFactoryProvider, Provider<ServiceHolder.ServiceInterface> serviceDelegateProvider) {
        this.retrofitProvider = retrofitProvider;
        this.cacheFactoryProvider = cacheFactoryProvider;
        this.serviceDelegateProvider = serviceDelegateProvider;
    }

    @Override
    public RepositoryManager get() {
        RepositoryManager instance = newRepositoryManager();
        // Retrofit goes in as a Lazy and is built on its first get. DoubleCheck.lazy returns the
        // provider itself when it is already a DoubleCheck, as the component's is, so the same
        // Retrofit is shared. The cache map and service delegate are fetched now.
        RepositoryManagerMembersInjector.injectRetrofit(instance, DoubleCheck.lazy(retrofitProvider));
        RepositoryManagerMembersInjector.injectCacheFactory(instance, cacheFactoryProvider.get());
        RepositoryManagerMembersInjector.injectServiceDelegate(instance, serviceDelegateProvider.get());
        return instance;
    }

    public static RepositoryManagerFactory create(Provider<Retrofit> retrofitProvider, Provider<MapHolder.MapEntry<String, Object>> cacheFactoryProvider, Provider<ServiceHolder.ServiceInterface> serviceDelegateProvider) {

        return new RepositoryManagerFactory(retrofitProvider, cacheFactoryProvider, serviceDelegateProvider);
    }

    public static RepositoryManager newRepositoryManager() {

        return new RepositoryManager();
    }
}
