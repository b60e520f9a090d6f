/*
 * Collects int-keyed values in one SparseArray through chained put calls, and build() wraps that
 * array in a SparseValueSet. It also holds shared objects that answer with null or hold no values.
 * The sender and wrapper classes put one of these in place of a null bridge or function, so their
 * later calls need no null checks.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.SparseValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

/**
 * Collects values by int key and builds the ValueSet that crosses a Bridge. Every factory copies
 * its input, and a later put under the same key overwrites the earlier one.
 */
public class ValueSetBuilder {
    /** The empty set, shared by the bridges that expose no values. */
    public static final ValueSet DEFAULT_VALUES = new SparseValueSet(null);
    /**
     * Another name for the same object as DEFAULT_VALUES, so comparing the two by reference gives
     * true.
     */
    public static final ValueSet EMPTY_VALUE_SET = DEFAULT_VALUES;

    /** A bridge that answers every call with null and exposes no values. */
    public static final Bridge DEFAULT_BRIDGE = new Bridge() {
        @Override
        public <T> T call(int methodId, ValueSet values, Class<T> returnType) {
            // The answer is null whatever methodId or returnType is passed.
            return null;
        }

        @Override
        public ValueSet values() {
            return DEFAULT_VALUES;
        }
    };
    /**
     * Another name for the same object as DEFAULT_BRIDGE.
     */
    public static final Bridge EMPTY_BRIDGE = DEFAULT_BRIDGE;

    /** A function that answers every call with null. */
    public static final Function<SparseArray<Object>, Object> EMPTY_FUNCTION = array -> null;

    /**
     * The builder's only state: every put writes into this array and build() wraps it, so puts on
     * one builder add up across calls.
     */
    private final SparseArray<Object> values;

    /**
     * Takes the array as given; each factory decides whether it is new or a copy.
     */
    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    /**
     * capacity only sizes the starting storage; the array still grows when more keys are put.
     */
    public static ValueSetBuilder create(int capacity) {
        return new ValueSetBuilder(new SparseArray<>(capacity));
    }

    /**
     * withCapacity and ofSize are other names for create(capacity).
     */
    public static ValueSetBuilder withCapacity(int capacity) {
        return create(capacity);
    }

    public static ValueSetBuilder ofSize(int capacity) {
        return create(capacity);
    }

    /**
     * A null array gives an empty builder; otherwise clone() gives the builder its own array, so
     * later puts do not touch the caller's array.
     */
    public static ValueSetBuilder from(SparseArray<Object> array) {
        return new ValueSetBuilder(array == null ? new SparseArray<>() : array.clone());
    }

    /**
     * A null set gives an empty builder.
     */
    public static ValueSetBuilder from(ValueSet set) {
        return new ValueSetBuilder(set == null ? new SparseArray<>() : set.sparseArray());
    }

    /**
     * Values are autoboxed: putInt stores an Integer and putLong a Long, so the same number put
     * both ways is held as two different types.
     */
    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putFloat(int key, float value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putDouble(int key, double value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    /**
     * A null value is stored under the key as given.
     */
    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    /**
     * The add methods are other names for the matching put methods.
     */
    public ValueSetBuilder addInt(int key, int value) {
        return putInt(key, value);
    }

    public ValueSetBuilder addString(int key, String value) {
        return putString(key, value);
    }

    public ValueSetBuilder addObject(int key, Object value) {
        return putObject(key, value);
    }

    /**
     * Each call makes a new SparseValueSet over the builder's current array.
     */
    public ValueSet build() {
        return new SparseValueSet(values);
    }
}
