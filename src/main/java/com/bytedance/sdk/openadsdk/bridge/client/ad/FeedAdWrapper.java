package com.bytedance.sdk.openadsdk.bridge.client.ad;

import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.function.Function;

/**
 * The app-side TTFeedAd: holds the function that reaches the SDK-side ad object.
 */
public class FeedAdWrapper implements TTFeedAd {
    protected final Function<SparseArray<Object>, Object> function;

    public FeedAdWrapper(Function<SparseArray<Object>, Object> function) {
        this.function = function == null ? ValueSetBuilder.EMPTY_FUNCTION : function;
    }
}
