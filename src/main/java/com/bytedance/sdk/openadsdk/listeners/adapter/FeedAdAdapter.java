/*
 * Converts SDK-side calls into FeedAdListener callbacks. apply hands over a raw SparseArray, while
 * call first writes its code under key -99999987 and its return type under -99999985, so both
 * paths reach dispatch. dispatch sends 164101 to onError with the values at keys 0 and 1. It turns
 * 164102 into a list of FeedAdWrapper objects, one per element of the list at key 0, for
 * onFeedAdLoad. dispatch always returns null and does nothing when no listener was given.
 */
package com.bytedance.sdk.openadsdk.listeners.adapter;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.bridge.client.ad.FeedAdWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.BridgeFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class FeedAdAdapter implements Bridge, Function {
    private final TTAdNative.FeedAdListener listener;

    public FeedAdAdapter(TTAdNative.FeedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object o) {
        // The cast throws ClassCastException for anything that is not a SparseArray.
        return dispatch((SparseArray<Object>) o);
    }

    /**
     * The SDK side sends over a Bridge (the token handlers hand this adapter on as one), so calls
     * by code reach dispatch too.
     */
    @Override
    public <T> T call(int code, ValueSet args, Class<T> returnType) {
        // A null ValueSet is replaced by an empty array, so the code alone still selects a case.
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
            // Codes outside 164101 and 164102 fall through the switch untouched.
            case 164101:
                int code = valueSet.intValue(0);
                String msg = valueSet.stringValue(1);
                listener.onError(code, msg);
                break;
            case 164102:
                List list = valueSet.objectValue(0, List.class);
                int i;
                // A null list is treated as empty, so the listener still gets onFeedAdLoad, with
                // zero ads.
                if (list == null) {
                    i = 0;
                    list = new ArrayList(i);
                }
                ArrayList<TTFeedAd> expressAds = new ArrayList<>();
                i = 0;

                Object ad;
                // Each element is wrapped through BridgeFunction.asFunction in index order. For
                // example, a list of three objects gives three FeedAdWrappers in that same order.
                for (int sizeLoop = list.size(); i < sizeLoop; ++i) {
                    ad = list.get(i);
                    FeedAdWrapper wrapper = new FeedAdWrapper(BridgeFunction.asFunction(ad));
                    expressAds.add(wrapper);
                }

                listener.onFeedAdLoad(expressAds);
        }

        return null;
    }
}
