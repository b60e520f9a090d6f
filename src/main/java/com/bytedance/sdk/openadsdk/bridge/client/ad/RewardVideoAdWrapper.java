/*
 * Packs each call into a SparseArray keyed the way ParamsBase.apply reads it and passes it to the
 * held function. Listener arguments are wrapped in a RewardVideoBridge first. The manager answer
 * is turned back into a function and wrapped in a proxy.
 */
package com.bytedance.sdk.openadsdk.bridge.client.ad;

import android.app.Activity;
import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.bf.reward.listener.RewardVideoBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.BridgeFunction;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.bytedance.sdk.openadsdk.mediation.manager.proxy.RewardManagerProxy;

import java.util.function.Function;

/**
 * The app-side TTRewardVideoAd. Each call goes to the SDK-side reward ad (x/yp/yp/jk) under the
 * code that ad answers: 120101 listener, 120102 play-again listener, 120105 show, 121109 manager.
 */
public class RewardVideoAdWrapper implements TTRewardVideoAd {
    /**
     * A null function is replaced by EMPTY_FUNCTION, so every call returns null instead of
     * throwing.
     */
    private final Function<SparseArray<Object>, Object> function;

    public RewardVideoAdWrapper(Function<SparseArray<Object>, Object> function) {
        this.function = function == null ? ValueSetBuilder.EMPTY_FUNCTION : function;
    }

    /**
     * Key -99999987 holds the method code, -99999985 the expected return type, and 0 the single
     * argument, which may be null. Capacity 3 matches those three keys.
     */
    private Object send(int code, Class<?> returnType, Object argument) {
        SparseArray<Object> array = new SparseArray<>(3);
        array.put(-99999987, code);
        array.put(-99999985, returnType);
        array.put(0, argument);
        return function.apply(array);
    }

    @Override
    public MediationRewardManager getMediationManager() {
        // Each call asks the SDK side again and wraps the answer in a new RewardManagerProxy.
        return new RewardManagerProxy(BridgeFunction.asFunction(send(121109, Object.class, null)));
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        // A new RewardVideoBridge is made on every call, even for the same listener.
        send(120101, Void.class, new RewardVideoBridge(listener));
    }

    @Override
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        send(120102, Void.class, new RewardVideoBridge(listener));
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        send(120105, Void.class, activity);
    }
}
