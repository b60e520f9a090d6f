package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * A SparseArray function that reads the method id (key -99999987) and the expected return type
 * (key -99999985) from its argument and answers through applyFunction. Id -99999986 asks for the
 * target's own values instead, which get() supplies.
 */
public abstract class ParamsBase implements Function<SparseArray<Object>, Object> {

    @Override
    public Object apply(SparseArray<Object> params) {
        if (params == null) {
            params = new SparseArray<>();
        }
        Object id = params.get(-99999987);
        int what = id instanceof Integer ? (Integer) id : 0;
        if (what == -99999986) {
            return get();
        }
        Object type = params.get(-99999985);
        return applyFunction(what, params, type instanceof Class ? (Class<Object>) type : Object.class);
    }

    public abstract <T> T applyFunction(int what, SparseArray<Object> params, Class<T> returnType);

    /** The target's own values; none here. */
    public SparseArray<Object> get() {
        SparseArray<Object> values = new SparseArray<>();
        appendProto2Params(values);
        return values;
    }

    /** Lets a subclass add its own entries to the values get() hands out. */
    protected void appendProto2Params(SparseArray<Object> params) {
    }
}
