/*
 * Callback for a long click on a whole item, given the adapter, the view and the position, and
 * returning a boolean.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {
    boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
