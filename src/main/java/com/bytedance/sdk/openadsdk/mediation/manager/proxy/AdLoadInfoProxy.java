package com.bytedance.sdk.openadsdk.mediation.manager.proxy;

import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;

import java.util.function.Function;

/**
 * The app-side view of how one network answered a load; it keeps the function that reaches the
 * SDK-side record.
 */
public class AdLoadInfoProxy implements MediationAdLoadInfo {
    private final Function<SparseArray<Object>, Object> invoker;

    public AdLoadInfoProxy(Function<SparseArray<Object>, Object> invoker) {
        this.invoker = invoker == null ? ValueSetBuilder.EMPTY_FUNCTION : invoker;
    }
}
