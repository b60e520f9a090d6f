/*
 * Callback for a click on a whole item, given the adapter, the clicked view and its position.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
