/*
 * Source of list-change events to which ListChangeListener instances can be registered.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.list;

import androidx.annotation.NonNull;

public interface ListChangeObservable<T> {
    void addListener(@NonNull ListChangeListener<T> listener);
}
