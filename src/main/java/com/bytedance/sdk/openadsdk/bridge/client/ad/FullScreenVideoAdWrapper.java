/*
 * Gives an SDK-side function the app's full-screen video ad type; the class adds no calls of its
 * own.
 */
package com.bytedance.sdk.openadsdk.bridge.client.ad;

import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.function.Function;

/**
 * The app-side TTFullScreenVideoAd: holds the function that reaches the SDK-side ad object.
 */
public class FullScreenVideoAdWrapper implements TTFullScreenVideoAd {
    /**
     * Never null: a null argument becomes EMPTY_FUNCTION, whose apply returns null, so subclasses
     * can call it without a check.
     */
    protected final Function<SparseArray<Object>, Object> function;

    public FullScreenVideoAdWrapper(Function<SparseArray<Object>, Object> function) {
        this.function = function == null ? ValueSetBuilder.EMPTY_FUNCTION : function;
    }
}
