/*
 * Adapts a Bridge to the SparseArray-keyed function shape of ParamsBase. applyFunction turns the
 * params array into a ValueSet and passes it to Bridge.call with the method code and return type,
 * while get exports the bridge's values. A null bridge is swapped for the empty bridge, so neither
 * path dereferences null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.function.Function;

/**
 * Exposes a Bridge as a SparseArray based function.
 *
 */
public class BridgeFunction extends ParamsBase {

    private final Bridge bridge;

    public BridgeFunction(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public static Function<SparseArray<Object>, Object> asFunction(Object target) {
        // Functions pass through unchanged under an unchecked cast; anything that is neither a
        // Function nor a Bridge, including null, yields null.
        if (target instanceof Function) return (Function<SparseArray<Object>, Object>)target;
        if (target instanceof Bridge) return new BridgeFunction((Bridge) target);
        return null;
    }

    @Override
    public <T> T applyFunction(int what, SparseArray<Object> params, Class<T> returnType) {
        ValueSetBuilder proto = ValueSetBuilder.from(params);
        return bridge.call(what, proto.build(), returnType);
    }

    @Override
    public SparseArray<Object> get() {
        if (bridge.values() != null) {
        	SparseArray<Object> arr = bridge.values().sparseArray();
			if(arr == null){
				arr = new SparseArray<>();
			}
        	appendProto2Params(arr);
            return arr;
        }
        return super.get();
    }
}
