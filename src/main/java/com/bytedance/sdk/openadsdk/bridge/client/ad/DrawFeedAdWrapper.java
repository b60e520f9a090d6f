package com.bytedance.sdk.openadsdk.bridge.client.ad;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.function.Function;

/**
 * The app-side TTDrawFeedAd: a feed ad that plays full screen.
 */
public class DrawFeedAdWrapper extends FeedAdWrapper implements TTDrawFeedAd {
    public DrawFeedAdWrapper(Function<SparseArray<Object>, Object> function) {
        super(function);
    }
}
