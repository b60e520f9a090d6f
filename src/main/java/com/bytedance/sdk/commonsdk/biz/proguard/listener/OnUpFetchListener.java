/*
 * Callback fired when the list requests earlier data.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

public interface OnUpFetchListener {
    /**
     * 上拉
     */
    void onUpFetch();
}
