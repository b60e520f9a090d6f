/*
 * Implements TTFeedAd.CustomizeVideo by turning each call into a SparseArray request and passing
 * it to a single handler function. Every request carries a method id under key -99999987 and the
 * expected result type under key -99999985. Any arguments go at keys 0, 1 and 2 in parameter
 * order. Only getVideoUrl uses the handler's result; the report methods discard it.
 */
package com.bytedance.sdk.openadsdk.fl.dk.dk.dk;

import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.function.Function;

public class dk implements TTFeedAd.CustomizeVideo {
    /**
     * Never null after construction, so the methods call it without checks.
     */
    private final Function<SparseArray<Object>, Object> dk;

    public dk(Function<SparseArray<Object>, Object> handler) {
        // A null handler is replaced by ValueSetBuilder.EMPTY_FUNCTION rather than stored.
        this.dk = handler != null ? handler : ValueSetBuilder.EMPTY_FUNCTION;
    }

    @Override
    public String getVideoUrl() {
        // Id 162101 is the one the abstract bridge class dk in fl.dk.yp.yp answers with its
        // String-returning dk(). The handler's result is cast to String, so it must be a String or
        // null.
        SparseArray<Object> data = new SparseArray<>();
        data.put(-99999987, 162101);
        data.put(-99999985, String.class);

        return (String) dk.apply(data);
    }

    @Override
    public void reportVideoAutoStart() {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 162107);
        data.put(-99999985, Void.class);

        dk.apply(data);
    }

    @Override
    public void reportVideoBreak(long position) {
        SparseArray<Object> data = new SparseArray<>(3);
        data.put(-99999987, 162106);
        data.put(-99999985, Void.class);
        // The position goes at key 0, and the bridge reads it with longValue(0) under id 162106.
        data.put(0, position);
        dk.apply(data);
    }

    @Override
    public void reportVideoContinue(long position) {
        SparseArray<Object> data = new SparseArray<>(3);
        data.put(-99999987, 162104);
        data.put(-99999985, Void.class);
        data.put(0, position);
        dk.apply(data);
    }

    @Override
    public void reportVideoError(long position, int errorCode, int extra) {
        SparseArray<Object> data = new SparseArray<>(4);
        data.put(-99999987, 162109);
        data.put(-99999985, Void.class);
        // Keys 0, 1 and 2 hold the position, error code and extra. This matches the long, int, int
        // reads for id 162109 in the bridge class dk.
        data.put(0, position);
        data.put(1, errorCode);
        data.put(2, extra);
        dk.apply(data);
    }

    @Override
    public void reportVideoFinish() {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 162105);
        data.put(-99999985, Void.class);
        dk.apply(data);
    }

    @Override
    public void reportVideoPause(long position) {
        SparseArray<Object> data = new SparseArray<>(3);
        data.put(-99999987, 162103);
        data.put(-99999985, Void.class);
        data.put(0, position);
        dk.apply(data);
    }

    @Override
    public void reportVideoStart() {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 162102);
        data.put(-99999985, void.class);
        dk.apply(data);
    }

    @Override
    public void reportVideoStartError(int errorCode, int extra) {
        SparseArray<Object> data = new SparseArray<>(4);
        data.put(-99999987, 162108);
        data.put(-99999985, Void.class);
        // Unlike reportVideoError there is no position here, so the error code is at key 0 and
        // extra at key 1.
        data.put(0, errorCode);
        data.put(1, extra);
        dk.apply(data);
    }
}
