/*
 * Callback that receives the previous and current list after the current list changes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.list;

import androidx.annotation.NonNull;

import java.util.List;

public interface ListChangeListener<T> {
 void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList);
}
