/*
 * Base for a Bridge whose subclass supplies string, timestamp and map values through the abstract
 * getters. call maps each supported code to one getter and returns its value, ignoring the passed
 * ValueSet and requested type; other codes yield null. AbstractDislikeDialogBridge hands out such
 * an object from getDislikeState, through the ValueGetter it stores under key 268101.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.dislike.dialog;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

public abstract class AbstractAdInfoBridge implements Bridge {

    /**
     * Built lazily by values() and kept for later calls; it stays empty because buildValueSet adds
     * no entries.
     */
    private ValueSet values;

    public abstract String getName();

    public abstract String getVersion();

    public abstract String getBrand();

    public abstract String getModel();

    public abstract String getDesc();

    public abstract long getTimestamp();

    public abstract Map<String, String> getExtraStrings();

    public abstract Map<String, Object> getExtraObjects();

    public abstract String getExtraText();

    private ValueSet buildValueSet() {
        ValueSetBuilder proxy = ValueSetBuilder.create();
        return proxy.build();
    }

    @Override
    public <T> T call(int code, ValueSet values, Class<T> callBackType) {
        switch (code) {
            case 271047:
                return (T) getExtraText();
            case 271035:
                return (T) getName();
            case 271036:
                return (T) getVersion();
            case 271037:
                // The long is boxed to Long. The cast to T is unchecked, so a caller asking for
                // another type gets ClassCastException only where it uses the result.
                return (T) Long.class.cast(getTimestamp());
            case 271038:
                return (T) getDesc();
            case 271039:
                return (T) getExtraStrings();
            case 271040:
                return (T) getBrand();
            case 271041:
                return (T) getModel();
            case 271042:
                return (T) getExtraObjects();
            default:
                return null;
        }
    }

    @Override
    public ValueSet values() {
        ValueSet cached = values;
        if (cached != null) {
            return cached;
        }
        cached = buildValueSet();
        values = cached;
        return cached;
    }
}
