package com.bytedance.sdk.commonsdk.biz.proguard.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe lifecycle callbacks. Each one carries the view holder and its position.
 */
public interface OnItemSwipeListener {
    /**
     * 开始滑动
     *
     * @param viewHolder
     * @param pos
     */
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 滑动
     *
     * @param viewHolder
     * @param pos
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 滑动停止
     *
     * @param viewHolder
     * @param pos
     */
    void onItemSwipeClear(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * Called while the item is drawn during a swipe, with the offsets dX and dY.
     */
    void onItemSwipeDraw(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
