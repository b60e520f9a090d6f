/*
 * Host that takes drag and swipe listeners for list items; both setters accept null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

import androidx.annotation.Nullable;

public interface DragSwipeHost {
    /**
     * 设置拖拽事件监听器
     *
     * @param onItemDragListener 监听器
     */
    void setOnItemDragListener(@Nullable OnItemDragListener onItemDragListener);

    /**
     * 设置Item滑动事件监听器
     *
     * @param onItemSwipeListener 监听器
     */
    void setOnItemSwipeListener(@Nullable OnItemSwipeListener onItemSwipeListener);
}
