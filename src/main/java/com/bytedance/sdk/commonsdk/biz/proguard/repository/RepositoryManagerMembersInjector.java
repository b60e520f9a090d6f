/*
 * Sets the three injectable fields of a RepositoryManager that already exists. injectMembers
 * resolves each provider and hands the value to a static setter, which writes the field directly.
 * RepositoryManagerFactory calls the same static setters after construction rather than using an
 * instance of this class.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.repository;

import com.bytedance.sdk.commonsdk.biz.proguard.cache.MapHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import com.tiamosu.fly.integration.RepositoryManager;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
public final class RepositoryManagerMembersInjector implements MembersInjector<RepositoryManager> {
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<MapHolder.MapEntry<String, Object>> cacheFactoryProvider;
    public final Provider<ServiceHolder.ServiceInterface> serviceDelegateProvider;

    public RepositoryManagerMembersInjector(Provider<Retrofit> retrofitProvider, Provider<MapHolder.MapEntry<String, Object>> cacheFactoryProvider, Provider<ServiceHolder.ServiceInterface> serviceDelegateProvider) {
        this.retrofitProvider = retrofitProvider;
        this.cacheFactoryProvider = cacheFactoryProvider;
        this.serviceDelegateProvider = serviceDelegateProvider;
    }

    @Override
    public void injectMembers(RepositoryManager instance) {
        // Retrofit is wrapped as a Lazy, so it is not built here. The other two providers are
        // resolved immediately, which may build their objects.
        injectRetrofit(instance, DoubleCheck.lazy(retrofitProvider));
        injectCacheFactory(instance, cacheFactoryProvider.get());
        injectServiceDelegate(instance, serviceDelegateProvider.get());
    }

    /**
     * Returns a new injector on each call, typed as the MembersInjector interface.
     */
    public static MembersInjector<RepositoryManager> create(Provider<Retrofit> retrofitProvider, Provider<MapHolder.MapEntry<String, Object>> cacheFactoryProvider, Provider<ServiceHolder.ServiceInterface> serviceDelegateProvider) {

        return new RepositoryManagerMembersInjector(retrofitProvider, cacheFactoryProvider, serviceDelegateProvider);
    }

    /**
     * The annotation names the field that is written. There is no null check, so a null argument
     * is stored as null, and a later call overwrites the earlier value.
     */
    @InjectedFieldSignature("com.tiamosu.fly.integration.RepositoryManager.cacheFactory")
    public static void injectCacheFactory(RepositoryManager instance, MapHolder.MapEntry<String, Object> cacheFactory) {
        instance.cacheFactory = cacheFactory;
    }

    @InjectedFieldSignature("com.tiamosu.fly.integration.RepositoryManager.obtainServiceDelegate")
    public static void injectServiceDelegate(RepositoryManager instance, ServiceHolder.ServiceInterface serviceDelegate) {
        instance.obtainServiceDelegate = serviceDelegate;
    }

    @InjectedFieldSignature("com.tiamosu.fly.integration.RepositoryManager.retrofit")
    public static void injectRetrofit(RepositoryManager instance, Lazy<Retrofit> retrofit) {
        instance.retrofit = retrofit;
    }
}
