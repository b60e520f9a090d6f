/*
 * Converts SDK-side calls into FullScreenVideoAdListener callbacks. Both apply and call lead to
 * dispatch, and call records its code under key -99999987 first. dispatch handles four codes.
 * 132101 reports an error from keys 0 and 1, 132102 and 132103 wrap the object at key 0 in a
 * FullScreenVideoAdWrapper for the loaded and cached callbacks, and 132104 calls the cached
 * callback with no argument. It returns null every time and does nothing without a listener.
 */
package com.bytedance.sdk.openadsdk.listeners.adapter;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.bridge.client.ad.FullScreenVideoAdWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.BridgeFunction;

import java.util.function.Function;

public class FullScreenVideoAdAdapter implements Bridge, Function {
    private final TTAdNative.FullScreenVideoAdListener listener;

    public FullScreenVideoAdAdapter(TTAdNative.FullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object o) {
        // A non-SparseArray argument throws ClassCastException here.
        return dispatch((SparseArray<Object>) o);
    }

    /**
     * The SDK side sends over a Bridge, so calls by code reach dispatch too.
     */
    @Override
    public <T> T call(int code, ValueSet args, Class<T> returnType) {
        // Null args become an empty array, so a code with no payload, such as 132104, still
        // arrives.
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
        // key -99999987 carries the id of the callback to invoke
        switch (valueSet.intValue(-99999987)) {
            case 132101:
                int code = valueSet.intValue(0);
                String msg = valueSet.stringValue(1);
                listener.onError(code, msg);
                break;
            case 132102:
                // The ad at key 0 is taken as an Object, with no check of its type, and the same
                // wrapper class serves both the loaded and cached callbacks.
                Object ad = valueSet.objectValue(0, Object.class);
                FullScreenVideoAdWrapper wrapper = new FullScreenVideoAdWrapper(BridgeFunction.asFunction(ad));
                listener.onFullScreenVideoAdLoad(wrapper);
                break;
            case 132103:
                ad = valueSet.objectValue(0, Object.class);
                wrapper = new FullScreenVideoAdWrapper(BridgeFunction.asFunction(ad));
                listener.onFullScreenVideoCached(wrapper);
                break;
            // Unlike 132103, this case passes nothing and so selects the no-argument overload. Any
            // other code matches no case and is ignored.
            case 132104:
                listener.onFullScreenVideoCached();
        }

        return null;
    }
}
