package com.bytedance.sdk.openadsdk.bridge.client.ad;

import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.function.Function;

/**
 * The app-side TTNativeAd: holds the function that reaches the SDK-side ad object.
 */
public class NativeAdWrapper implements TTNativeAd {
    protected final Function<SparseArray<Object>, Object> function;

    public NativeAdWrapper(Function<SparseArray<Object>, Object> function) {
        this.function = function == null ? ValueSetBuilder.EMPTY_FUNCTION : function;
    }
}
