package com.bytedance.sdk.commonsdk.biz.proguard.internal;

import com.bytedance.sdk.commonsdk.biz.proguard.lang.Provider2;
import com.bytedance.sdk.commonsdk.biz.proguard.lang.Since;

@Since(version = "1.4")
public interface ProviderSpec {
    /**
     * The type argument is a wildcard, so callers see the element type as unknown.
     */
    Provider2<?> getProvider();
}
