/*
 * Host that takes a load-more callback; null is accepted.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

import androidx.annotation.Nullable;

public interface LoadMoreHost {
    /**
     * 设置加载更多监听
     *
     * @param loadMoreListener 加载更多回调
     */
    void setOnLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);
}
