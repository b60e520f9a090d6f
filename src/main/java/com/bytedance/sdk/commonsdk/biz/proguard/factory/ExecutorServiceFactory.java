/*
 * Hands out the ExecutorService that the held AppComponent returns from executorService, and
 * throws NullPointerException in place of a null result.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ExecutorServiceFactory implements Factory<ExecutorService> {
    public final AppComponent module;

    public ExecutorServiceFactory(AppComponent module) {
        this.module = module;
    }

    public static ExecutorServiceFactory create(AppComponent module) {
        return new ExecutorServiceFactory(module);
    }

    public static ExecutorService provideExecutorService(AppComponent module) {
        return Preconditions
                .checkNotNullFromProvides(module.executorService());
    }

    /**
     * Keeps no reference to the executor; each call returns whatever executorService yields at
     * that moment, so whether one pool is shared is up to the module.
     */
    @Override
    public ExecutorService get() {
        return provideExecutorService(module);
    }
}
