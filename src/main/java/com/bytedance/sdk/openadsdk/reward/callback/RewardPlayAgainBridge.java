/*
 * Forwards the play-again condition Bundle to a function as a SparseArray shaped like the one
 * DislikeCallbackBridge.call builds: method code and return type under reserved keys, arguments
 * from slot 0.
 */
package com.bytedance.sdk.openadsdk.reward.callback;

import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.function.Function;

public class RewardPlayAgainBridge implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {
    private final Function<SparseArray<Object>, Object> function;

    public RewardPlayAgainBridge(Function<SparseArray<Object>, Object> function) {
        // A null function falls back to ValueSetBuilder.EMPTY_FUNCTION, so onConditionReturn can always apply it.
        if (function == null) {
            function = ValueSetBuilder.EMPTY_FUNCTION;
        }

        this.function = function;
    }

    @Override
    public void onConditionReturn(Bundle bundle) {
        // Capacity 3 covers the two reserved keys plus the Bundle; the method code is the one
        // RewardBundleHandler answers.
        SparseArray<Object> array = new SparseArray<>(3);
        array.put(-99999987, 123101);
        array.put(-99999985, Void.class);
        array.put(0, bundle);
        function.apply(array);
    }
}
