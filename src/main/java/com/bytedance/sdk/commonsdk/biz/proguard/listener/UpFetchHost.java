/*
 * Host that takes the fetch callback for the top of the list; null is accepted.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

import androidx.annotation.Nullable;

public interface UpFetchHost {
    /**
     * 设置上拉监听
     *
     * @param upFetchListener 上拉回调
     */
    void setOnUpFetchListener(@Nullable OnUpFetchListener upFetchListener);
}
