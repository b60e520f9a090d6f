/*
 * Adapts a TTFeedAd.VideoRewardListener to Bridge.call and Function.apply, both routed through
 * dk(SparseArray). Only id 163101 is handled, which is the id sent by the notifier yp in
 * fl.dk.yp.dk. For that id the int at key 0 is passed to onFeedRewardCountDown.
 */
package com.bytedance.sdk.openadsdk.fl.dk.dk.yp;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.function.Function;

public class yp implements Bridge, Function {
    private ValueSet dk;
    private final TTFeedAd.VideoRewardListener yp;

    public yp(TTFeedAd.VideoRewardListener listener) {
        this.yp = listener;
        this.dk = ValueSetBuilder.DEFAULT_VALUES;
    }

    @Override
    public Object apply(Object sparseArray) {
        return dk((SparseArray<Object>) sparseArray);
    }

    @Override
    public <T> T call(int methodId, ValueSet valueSet, Class<T> returnType) {
        if (yp == null) {
            return null;
        }

        // call() adds the method id at -99999987 and the return type at -99999985, so its request
        // has the same shape as one passed to apply().
        SparseArray<Object> data = valueSet != null ? valueSet.sparseArray() : new SparseArray<>();
        data.put(-99999987, methodId);
        data.put(-99999985, returnType);

        Object res = dk(data);
        if (res != null) {
            @SuppressWarnings("unchecked")
            T result = (T) res;
            return result;
        }
        return null;
    }

    public Object dk(SparseArray<Object> data) {
        // A null listener returns before the array is parsed.
        if (yp == null) return null;
        ValueSet m = ValueSetBuilder.from(data).build();
        int method = m.intValue(-99999987);
        // Other ids are ignored, and the result is null on every path.
        switch (method) {
            case 163101:
                int countDown = m.intValue(0);
                yp.onFeedRewardCountDown(countDown);
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return dk;
    }
}
