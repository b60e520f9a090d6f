package com.bytedance.sdk.openadsdk.mediation.ad.dislike.callback;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;

import java.util.function.Function;

/**
 * Hands the app's shake-view listener to the SDK side as a Bridge and a Function. The listener
 * declares no callbacks, so every call is answered with null.
 */
public class ShakeViewListenerWrapper implements Bridge, Function<SparseArray<Object>, Object> {
    private final MediationShakeViewListener listener;

    public ShakeViewListenerWrapper(MediationShakeViewListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(SparseArray<Object> array) {
        return null;
    }

    @Override
    public <T> T call(int code, ValueSet args, Class<T> returnType) {
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.DEFAULT_VALUES;
    }
}
