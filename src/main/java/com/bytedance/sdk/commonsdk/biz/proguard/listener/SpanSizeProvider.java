/*
 * Supplies a grid span size per item from the layout manager, view type and position.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeProvider {
    int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position);
}
