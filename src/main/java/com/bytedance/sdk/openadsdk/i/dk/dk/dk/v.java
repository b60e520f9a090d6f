/*
 * Adapts a TTNativeExpressAd.ExpressVideoAdListener to Bridge.call and Function.apply, both routed
 * through dk(SparseArray). Ids 152101 to 152108 select the video callback. Only progress (152106)
 * and error (152102) carry arguments, at keys 0 and 1; the rest call a no-argument listener
 * method.
 */
package com.bytedance.sdk.openadsdk.i.dk.dk.dk;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.function.Function;

public class v implements Bridge, Function {
    /**
     * Set to ValueSetBuilder.DEFAULT_VALUES in the constructor and returned by values().
     */
    private final ValueSet dk;
    private final TTNativeExpressAd.ExpressVideoAdListener yp;

    public v(TTNativeExpressAd.ExpressVideoAdListener listener) {
        this.yp = listener;
        this.dk = ValueSetBuilder.DEFAULT_VALUES;
    }

    @Override
    public Object apply(Object sparse) {
        // Anything other than a SparseArray<Object> fails the cast with ClassCastException.
        return dk((SparseArray<Object>) sparse);
    }

    @Override
    public <T> T call(int methodId, ValueSet data, Class<T> returnType) {
        if (yp == null) {
            return null;
        }

        // The id and return type are added to the caller's argument array so that dk() finds them
        // at the same keys as in an apply() request.
        SparseArray<Object> request = data != null ? data.sparseArray() : new SparseArray<>();
        request.put(-99999987, methodId);
        request.put(-99999985, returnType);
        Object res = dk(request);
        if (res != null) {
            @SuppressWarnings("unchecked")
            T result = (T) res;
            return result;
        }
        return null;
    }

    public Object dk(SparseArray<Object> d) {
        if (yp == null) return null;
        ValueSet v = ValueSetBuilder.from(d).build();
        // The switch has no default, so an unknown id does nothing and null is returned.
        switch (v.intValue(-99999987)) {
            case 152106:
                // Both values are read as longs, the current position at key 0 and the duration at
                // key 1.
                long current = v.longValue(0);
                long duration = v.longValue(1);
                yp.onProgressUpdate(current, duration);
                break;
            case 152102:
                // The error and extra codes are ints at keys 0 and 1.
                int errorCode = v.intValue(0);
                int extraCode = v.intValue(1);
                yp.onVideoError(errorCode, extraCode);
                break;
            case 152103:
                yp.onVideoAdStartPlay();
                break;
            case 152107:
                yp.onVideoAdComplete();
                break;
            case 152105:
                yp.onVideoAdContinuePlay();
                break;
            case 152108:
                yp.onClickRetry();
                break;
            case 152104:
                yp.onVideoAdPaused();
                break;
            case 152101:
                yp.onVideoLoad();
                break;
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return dk;
    }
}
