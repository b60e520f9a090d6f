// Stand-in for the CSJ/Pangle ad SDK's bridge protocol (com.bykv.vk, not served): the ValueSet that
// stores its values in a SparseArray and reads them back by key.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public final class SparseValueSet implements ValueSet {
    private final SparseArray<Object> values;

    /** Keeps a copy of the given values (none when null). */
    public SparseValueSet(SparseArray<Object> values) {
        this.values = values == null ? new SparseArray<>() : values.clone();
    }

    private Object read(int key) {
        Object value = values.get(key);
        return value instanceof ValueGetter ? ((ValueGetter<?>) value).get() : value;
    }

    private Number number(int key) {
        Object value = read(key);
        return value instanceof Number ? (Number) value : 0;
    }

    @Override
    public int intValue(int key) {
        return number(key).intValue();
    }

    @Override
    public long longValue(int key) {
        return number(key).longValue();
    }

    @Override
    public float floatValue(int key) {
        return number(key).floatValue();
    }

    @Override
    public double doubleValue(int key) {
        return number(key).doubleValue();
    }

    @Override
    public boolean booleanValue(int key) {
        return Boolean.TRUE.equals(read(key));
    }

    @Override
    public String stringValue(int key) {
        Object value = read(key);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public <T> T objectValue(int key, Class<T> type) {
        Object value = read(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    @Override
    public SparseArray<Object> sparseArray() {
        return values.clone();
    }
}
