/*
 * Implements MediationNativeManager by turning each call into one request array handed to a single
 * invoker function, with any argument placed under key 0. List and single-object replies are
 * wrapped item by item in AdLoadInfoProxy or AdEcpmInfoProxy through BridgeFunction.asFunction.
 * The constructor makes one extras request up front and keeps the result. hasDislike and isExpress
 * read that snapshot instead of calling the invoker again.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.proxy;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;
import com.bytedance.sdk.openadsdk.mediation.ad.dislike.callback.ShakeViewListenerWrapper;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bytedance.sdk.openadsdk.mediation.bridge.BridgeFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Forwards native manager calls to the invoker; key -99999987 carries the
 * method code and key -99999985 the expected return type.
 *
 */
public class NativeManagerProxy implements MediationNativeManager {
    private final Function<SparseArray<Object>, Object> invoker;
    /**
     * Starts as the empty set and stays so unless the constructor's extras request returns a
     * SparseArray.
     */
    private ValueSet extras = ValueSetBuilder.EMPTY_VALUE_SET;
    public NativeManagerProxy(Function<SparseArray<Object>, Object> invoker) {
        // A null invoker is replaced by the empty function before the extras request below uses
        // it.
        this.invoker = invoker == null ? ValueSetBuilder.EMPTY_FUNCTION : invoker;

        // method code -99999986 asks for the manager's extra values
        SparseArray<Object> getExtraData =
                new SparseArray<>();

        getExtraData.put(-99999987, -99999986);
        getExtraData.put(-99999985, SparseArray.class);
        Object extrasObj = this.invoker.apply(getExtraData);
        // Any other reply, including null, leaves extras empty.
        if(extrasObj instanceof SparseArray) {
            extras = ValueSetBuilder.from((SparseArray) extrasObj)
                    .build();
        }
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270002);
        data.put(-99999985, List.class);
        // A reply that is not a List throws ClassCastException here; a null reply becomes an empty
        // list on the next line.
        List srcInfo = (List) invoker.apply(data);
        srcInfo = srcInfo == null ? new ArrayList(0) : srcInfo;

        List<MediationAdLoadInfo> loadInfos = new ArrayList<>();
        for(Object item : srcInfo) {
            // asFunction passes Functions through, wraps Bridges, and gives null for anything
            // else, which is what the proxy then receives.
            loadInfos.add(new AdLoadInfoProxy(BridgeFunction.asFunction(item)));
        }

        return loadInfos;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270004);
        data.put(-99999985, Object.class);
        // A proxy is returned even when the reply is null, so this method never returns null
        // itself.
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
    public boolean hasDislike() {
        // Read from the snapshot taken in the constructor; changes on the other side after
        // construction are not seen.
        return extras.booleanValue(270008);
    }

    @Override
    public boolean isExpress() {
        return extras.booleanValue(270011);
    }

    @Override
    public boolean isReady() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270001);
        data.put(-99999985, boolean.class);
        // Unboxing the reply: null throws NullPointerException and a non-Boolean throws
        // ClassCastException.
        return (boolean) invoker.apply(data);
    }

    @Override
    public void onPause() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 271049);
        data.put(-99999985, Void.class);
        // The reply is discarded, as the Void.class return type announces.
        invoker.apply(data);
    }

    @Override
    public void onResume() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 271048);
        data.put(-99999985, Void.class);
        invoker.apply(data);
    }

    @Override
    public void setShakeViewListener(MediationShakeViewListener listener) {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 270010);
        data.put(-99999985, Void.class);
        // The listener is wrapped before crossing to the invoker; a null listener is still
        // wrapped.
        data.put(0, new ShakeViewListenerWrapper(listener));
        invoker.apply(data);
    }

    @Override
    public void setUseCustomVideo(boolean value) {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 270009);
        data.put(-99999985, Void.class);
        // The boolean is autoboxed into the array under key 0.
        data.put(0, value);
        invoker.apply(data);
    }
}
