package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a list's scrolling: after each scroll (and after the first layout, which the list
 * reports as a scroll of 0) it asks the finder for the most visible item and reports it. The
 * first report also tells that the list is ready.
 */
public abstract class VisibilityScrollListener extends RecyclerView.OnScrollListener {
    private final VisibleItemFinder finder;
    private boolean ready;

    public VisibilityScrollListener(VisibleItemFinder finder) {
        this.finder = finder;
    }

    public abstract void onScrolled(int dx, int dy);

    @Override
    public abstract void onScrollStateChanged(RecyclerView recyclerView, int newState);

    public abstract void onItemAttached(int position, View view);

    public abstract void onListReady();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!ready) {
            ready = true;
            onListReady();
        }
        onScrolled(dx, dy);
        int position = finder.findMostVisibleItem(recyclerView);
        if (position >= 0) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                onItemAttached(position, holder.itemView);
            }
        }
    }
}
