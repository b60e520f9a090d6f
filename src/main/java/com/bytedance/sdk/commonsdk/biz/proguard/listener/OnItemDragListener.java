/*
 * Callbacks for the start, moves and end of dragging a RecyclerView item. A move reports both
 * source and target holders with their positions.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {
    /**
     * 拖拽开始回调
     *
     * @param viewHolder
     * @param pos
     */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMove(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
