/*
 * Gives one ad's price and source fields by fetching the SDK-side values again on each getter call
 * and reading a single key from them.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.proxy;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.function.Function;

/**
 * Reads one ad's price and source from the SDK-side info object: method code -99999986 asks it for
 * its values, which hold the fields under keys 269001 to 269005.
 */
public class AdEcpmInfoProxy implements MediationAdEcpmInfo {
    /**
     * A null invoker becomes EMPTY_FUNCTION, whose null answer makes values() fall back to the
     * empty set.
     */
    private final Function<SparseArray<Object>, Object> invoker;

    public AdEcpmInfoProxy(Function<SparseArray<Object>, Object> invoker) {
        this.invoker = invoker == null ? ValueSetBuilder.EMPTY_FUNCTION : invoker;
    }

    /**
     * Nothing is cached, so calling all five getters in a row sends five requests. Any answer that
     * is not a SparseArray, including null, gives EMPTY_VALUE_SET.
     */
    private ValueSet values() {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, -99999986);
        data.put(-99999985, SparseArray.class);
        Object values = invoker.apply(data);
        return values instanceof SparseArray
                ? ValueSetBuilder.from((SparseArray<Object>) values).build() : ValueSetBuilder.EMPTY_VALUE_SET;
    }

    @Override
    public String getSdkName() {
        return values().stringValue(269001);
    }

    @Override
    public String getSlotId() {
        return values().stringValue(269002);
    }

    @Override
    public String getEcpm() {
        return values().stringValue(269003);
    }

    @Override
    public int getReqBiddingType() {
        // Key 269004 is read as an int; the other four keys are read as strings.
        return values().intValue(269004);
    }

    @Override
    public String getRequestId() {
        return values().stringValue(269005);
    }
}
