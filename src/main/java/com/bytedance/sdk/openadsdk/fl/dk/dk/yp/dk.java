/*
 * Adapts a TTFeedAd.VideoAdListener to two calling styles, Bridge.call and Function.apply, which
 * both end in dk(SparseArray). call() adds its method id and return type to the argument array
 * under keys -99999987 and -99999985. apply() callers must have set those keys already. dk() reads
 * the id, forwards the arguments at keys 0 and 1 to the matching listener method, and wraps ad
 * objects in FeedAdWrapper.
 */
package com.bytedance.sdk.openadsdk.fl.dk.dk.yp;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.bridge.client.ad.FeedAdWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.BridgeFunction;

import java.util.function.Function;

public class dk implements Bridge, Function {
    /**
     * Set once to ValueSetBuilder.DEFAULT_VALUES and only returned by values().
     */
    private ValueSet dk;
    private final TTFeedAd.VideoAdListener yp;

    public dk(TTFeedAd.VideoAdListener listener) {
        this.yp = listener;
        this.dk = ValueSetBuilder.DEFAULT_VALUES;
    }

    @Override
    public Object apply(Object sparseArray) {
        // The argument must be a SparseArray<Object>; any other type fails the cast with
        // ClassCastException.
        return dk((SparseArray<Object>) sparseArray);
    }

    @Override
    public <T> T call(int methodId, ValueSet valueSet, Class<T> returnType) {
        // With no listener nothing is parsed and null is returned.
        if (yp == null) {
            return null;
        }
        // A null ValueSet becomes an empty array so the routing keys can still be added.
        SparseArray<Object> data = valueSet != null ? valueSet.sparseArray() : new SparseArray<>();
        data.put(-99999987, methodId);
        data.put(-99999985, returnType);
        Object object = dk(data);
        if (object != null) {
            @SuppressWarnings("unchecked")
            T result = (T) object;
            return result;
        }
        return null;
    }

    public Object dk(SparseArray<Object> data) {
        if (yp == null) return null;
        ValueSet m = ValueSetBuilder.from(data).build();
        int method = m.intValue(-99999987);
        // Ids 161101 to 161107 are the ones sent by the notifier class dk in fl.dk.yp.dk. Any
        // other id is ignored, and every path returns null.
        switch (method) {
            case 161101:
                // Key 0 holds the ad object. It is adapted with BridgeFunction.asFunction and
                // wrapped in a new FeedAdWrapper for each event.
                FeedAdWrapper feedAd = new FeedAdWrapper(BridgeFunction.asFunction(m.objectValue(0, Object.class)));
                yp.onVideoLoad(feedAd);
                break;
            case 161102:
                int errorCode = m.intValue(0);
                int extraCode = m.intValue(1);
                yp.onVideoError(errorCode, extraCode);
                break;
            case 161103:
                yp.onVideoAdPaused(new FeedAdWrapper(BridgeFunction.asFunction(m.objectValue(0, Object.class))));
                break;
            case 161104:
                yp.onVideoAdStartPlay(new FeedAdWrapper(BridgeFunction.asFunction(m.objectValue(0, Object.class))));
                break;
            case 161105:
                yp.onVideoAdContinuePlay(new FeedAdWrapper(BridgeFunction.asFunction(m.objectValue(0, Object.class))));
                break;
            case 161106:
                // Progress arrives as two longs, current play time at key 0 and duration at key 1,
                // as sent by that notifier's dk(long, long).
                long current = m.longValue(0);
                long duration = m.longValue(1);
                yp.onProgressUpdate(current, duration);
                break;
            case 161107:
                yp.onVideoAdComplete(new FeedAdWrapper(BridgeFunction.asFunction(m.objectValue(0, Object.class))));
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return dk;
    }
}
