/*
 * Passes on the AppComponent's globalHttpHandler, which may be null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory;

import androidx.annotation.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.tiamosu.fly.http.GlobalHttpHandler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GlobalHttpHandlerFactory implements Factory<GlobalHttpHandler> {
    /**
     * The only source of the handler; it is read afresh on every get.
     */
    public final AppComponent module;

    public GlobalHttpHandlerFactory(AppComponent module) {
        this.module = module;
    }

    public static GlobalHttpHandlerFactory create(AppComponent module) {
        return new GlobalHttpHandlerFactory(module);
    }

    /**
     * Unlike the other providers that wrap the module, this call has no checkNotNullFromProvides
     * around it, so a missing handler reaches consumers as null rather than throwing.
     */
    @Nullable
    public static GlobalHttpHandler provideGlobalHttpHandler(AppComponent module) {
        return module.globalHttpHandler();
    }

    @Override
    @Nullable
    public GlobalHttpHandler get() {
        return provideGlobalHttpHandler(module);
    }
}
