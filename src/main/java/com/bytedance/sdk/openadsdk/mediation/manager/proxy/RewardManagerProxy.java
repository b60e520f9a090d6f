/*
 * Implements MediationRewardManager by sending each call as a request SparseArray to one invoker
 * function. List and object replies are wrapped in AdLoadInfoProxy or AdEcpmInfoProxy via
 * BridgeFunction.asFunction. Unlike the native proxy, it makes no request at construction and adds
 * destroy under code 270007. The remaining method codes match those used by NativeManagerProxy.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.proxy;

import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.bytedance.sdk.openadsdk.mediation.bridge.BridgeFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Forwards reward manager calls to the invoker; key -99999987 carries the
 * method code and key -99999985 the expected return type.
 *
 */
public class RewardManagerProxy implements MediationRewardManager {
    private final Function<SparseArray<Object>, Object> invoker;
    public RewardManagerProxy(Function<SparseArray<Object>, Object> invoker) {
        // A null invoker becomes the empty function, so every method can call apply without a null
        // check.
        this.invoker = invoker == null ? ValueSetBuilder.EMPTY_FUNCTION : invoker;
    }

    @Override
    public void destroy() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270007);
        data.put(-99999985, Void.class);
        // The reply is discarded; this proxy keeps no destroyed state, so later calls still reach
        // the invoker.
        invoker.apply(data);
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270002);
        data.put(-99999985, List.class);
        // A non-List reply throws ClassCastException; null is turned into an empty list below,
        // giving an empty result.
        List srcInfo = (List) invoker.apply(data);
        srcInfo = srcInfo == null ? new ArrayList(0) : srcInfo;

        List<MediationAdLoadInfo> loadInfos = new ArrayList<>();
        for(Object item : srcInfo) {
            loadInfos.add(new AdLoadInfoProxy(BridgeFunction.asFunction(item)));
        }

        return loadInfos;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        SparseArray<Object> data = new SparseArray<>(1);
        // The two entries are looked up by key, so putting the return type first is equivalent to
        // the order used elsewhere.
        data.put(-99999985, Object.class);
        data.put(-99999987, 270004);
        // Always returns a proxy, even over a null reply, since asFunction(null) gives null and
        // the proxy is built regardless.
        return new AdEcpmInfoProxy(BridgeFunction.asFunction(invoker.apply(data)));
    }

    @Override
    public List<MediationAdEcpmInfo> getCacheList() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270005);
        data.put(-99999985, List.class);
        List srcInfo = (List) invoker.apply(data);
        srcInfo = srcInfo == null ? new ArrayList(0) : srcInfo;
        List<MediationAdEcpmInfo> ecpmInfos = new ArrayList<>();
        for(Object item : srcInfo) {
            ecpmInfos.add(new AdEcpmInfoProxy(BridgeFunction.asFunction(item)));
        }

        return ecpmInfos;
    }

    @Override
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270003);
        data.put(-99999985, List.class);
        List srcInfo = (List) invoker.apply(data);
        srcInfo = srcInfo == null ? new ArrayList(0) : srcInfo;
        List<MediationAdEcpmInfo> ecpmInfos = new ArrayList<>();
        for(Object item : srcInfo) {
            ecpmInfos.add(new AdEcpmInfoProxy(BridgeFunction.asFunction(item)));
        }

        return ecpmInfos;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270006);
        data.put(-99999985, Object.class);
        return new AdEcpmInfoProxy(BridgeFunction.asFunction(invoker.apply(data)));
    }

    @Override
    public boolean isReady() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270001);
        data.put(-99999985, boolean.class);
        // Unboxing cast: a null reply throws NullPointerException.
        return (boolean) invoker.apply(data);
    }
}
