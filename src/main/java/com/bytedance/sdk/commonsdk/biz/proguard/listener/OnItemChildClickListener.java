/*
 * Callback for a click on a child view inside an item, given the adapter, the clicked view and the
 * item position.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
