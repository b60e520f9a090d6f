// Stand-in for the CSJ/Pangle ad SDK's bridge protocol (com.bykv.vk, not served): a set of values
// keyed by int. A missing key reads as 0, false or null; a stored ValueGetter is read through get().
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    int intValue(int key);

    long longValue(int key);

    float floatValue(int key);

    double doubleValue(int key);

    boolean booleanValue(int key);

    String stringValue(int key);

    <T> T objectValue(int key, Class<T> type);

    /** A copy of the stored values, which the caller may change. */
    SparseArray<Object> sparseArray();

    interface ValueGetter<T> {
        T get();
    }
}
