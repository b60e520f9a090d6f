/*
 * Callback fired when more items should be loaded.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
