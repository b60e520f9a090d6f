/*
 * Converts SDK-side calls into RewardVideoAdListener callbacks. apply and call both end in
 * dispatch, and call first writes its code under key -99999987. dispatch maps 124101 to onError
 * with the values at keys 0 and 1. It wraps the object at key 0 in a RewardVideoAdWrapper for
 * 124102 (loaded) and 124103 (cached), and maps 124104 to the no-argument onRewardVideoCached.
 * Every path returns null, and a null listener skips all of them.
 */
package com.bytedance.sdk.openadsdk.listeners.adapter;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.bridge.client.ad.RewardVideoAdWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.BridgeFunction;

import java.util.function.Function;

public class RewardVideoAdAdapter implements Bridge, Function {
    private final TTAdNative.RewardVideoAdListener listener;

    public RewardVideoAdAdapter(TTAdNative.RewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object o) {
        // A non-SparseArray argument throws ClassCastException at this cast.
        return dispatch((SparseArray<Object>) o);
    }

    /**
     * The SDK side sends over a Bridge, so calls by code reach dispatch too.
     */
    @Override
    public <T> T call(int code, ValueSet args, Class<T> returnType) {
        // Null args are replaced by an empty array, so a code with no payload, such as 124104,
        // still gets through.
        SparseArray<Object> values = args != null ? args.sparseArray() : new SparseArray<>();
        values.put(-99999987, code);
        values.put(-99999985, returnType);
        return (T) dispatch(values);
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.DEFAULT_VALUES;
    }

    public Object dispatch(SparseArray<Object> args) {
        if (null == listener) {
            return null;
        }
        ValueSet valueSet = ValueSetBuilder.from(args).build();
        // If the built value set is null, dispatch returns before it reads the code from it.
        if(valueSet == null) {
            return null;
        }
        // key -99999987 carries the id of the callback to invoke
        switch (valueSet.intValue(-99999987)) {
            case 124101:
                int code = valueSet.intValue(0);
                String msg = valueSet.stringValue(1);
                listener.onError(code, msg);
                break;
            case 124102:
                // The ad is read as an Object with no check of its type, and 124103 below wraps it
                // the same way for the cached callback.
                Object ad = valueSet.objectValue(0, Object.class);
                RewardVideoAdWrapper wrapper = new RewardVideoAdWrapper(BridgeFunction.asFunction(ad));
                listener.onRewardVideoAdLoad(wrapper);
                break;
            case 124103:
                ad = valueSet.objectValue(0, Object.class);
                wrapper = new RewardVideoAdWrapper(BridgeFunction.asFunction(ad));
                listener.onRewardVideoCached(wrapper);
                break;
            // No payload is read here, so the no-argument overload runs. Codes outside 124101 to
            // 124104 match no case and are ignored.
            case 124104:
                listener.onRewardVideoCached();
        }

        return null;
    }
}
