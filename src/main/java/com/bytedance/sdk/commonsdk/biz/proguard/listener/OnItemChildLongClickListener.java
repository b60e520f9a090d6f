/*
 * Callback for a long click on a child view inside an item, given the adapter, the view and the
 * position, and returning a boolean.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
