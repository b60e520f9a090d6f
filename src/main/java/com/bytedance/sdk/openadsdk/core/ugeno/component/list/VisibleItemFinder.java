/*
 * Chooses which visible card of a linear list is the active one, and tells cards when they gain or
 * lose that role. A card qualifies when its exposure view is visible and at least
 * minVisiblePercent of its measured height is on screen. In the default nearest mode, the
 * qualifying card whose center is closest to a point at screen height divided by 2.3 wins.
 * currentExposable remembers the last winner, so a change deactivates the previous card, and
 * checkCurrentVisibility deactivates it once it drops below the threshold.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

public class VisibleItemFinder {
    public static int MODE_IMMEDIATE = 0;
    public static int MODE_NEAREST = 1;
    private int mode = MODE_NEAREST;
    private int minVisiblePercent = 60;

    private CardAdapter.Exposable currentExposable;

    private int distanceFromCenter(View view) {
        // Example: on a 2300 px screen the key point is at 1000; a 300 px card whose top is at 800
        // has its center at 950, giving a distance of 50.
        int keyPointY = (int) (DisplayUtils.getScreenHeight(view.getContext()) / 2.3);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int itemCenterY = location[1] + view.getHeight() / 2;
        return Math.abs(itemCenterY - keyPointY);
    }

    public int findMostVisibleItem(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        // Grid and other managers give -1 without touching the current card.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        if (linearLayoutManager == null) {
            return -1;
        }
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

        Map<Integer, CardAdapter.Exposable> visibleItemMap = new LinkedHashMap<>();

        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof CardAdapter.Exposable) {
                CardAdapter.Exposable playable = (CardAdapter.Exposable) viewHolder;
                View view = playable.getExposureView();
                if (view != null) {
                    if (isVisibleEnough(view, minVisiblePercent)) {
                        // In immediate mode the first qualifying card in position order wins at
                        // once, with no distance comparison.
                        if (mode == MODE_IMMEDIATE) {
                            playable.onActive();
                            currentExposable = playable;
                            return i;
                        } else {
                            visibleItemMap.put(i, playable);
                        }
                    }
                }
            }
        }

        // 找到中心距离最小的 item
        int smallDistance = Integer.MAX_VALUE;
        int resultIndex = -1;
        CardAdapter.Exposable resultPlayable = null;
        for (Map.Entry<Integer, CardAdapter.Exposable> entry : visibleItemMap.entrySet()) {
            int dis = distanceFromCenter(entry.getValue().getExposureView());
            // The strict comparison keeps the lower position when two cards are equally close.
            if (dis < smallDistance) {
                smallDistance = dis;
                resultIndex = entry.getKey();
                resultPlayable = entry.getValue();
            }
        }
        // When no card qualifies, the previous card is deactivated, current becomes null and -1 is
        // returned; otherwise the winner gets onActive on every call, even when it was already
        // current.
        if (currentExposable != resultPlayable) {
            if (currentExposable != null) {
                currentExposable.onInactive();
            }
            currentExposable = resultPlayable;
        }
        if (currentExposable != null) {
            currentExposable.onActive();
            return resultIndex;
        }
        return -1;
    }

    public void checkCurrentVisibility() {
        if (currentExposable != null && currentExposable.getExposureView() != null) {
            if (!isVisibleEnough(currentExposable.getExposureView(), minVisiblePercent)) {
                // currentExposable stays set here, so it remains the card that the next selection
                // compares against.
                currentExposable.onInactive();
            }
        }
    }

    private int getVisiblePercent(View view) {
        Rect rect = new Rect();
        if (view.getLocalVisibleRect(rect) && view.getMeasuredHeight() > 0) {
            int height = rect.height();
            int halfHeight = view.getMeasuredHeight();

            // Integer percent of the measured height that is on screen: 180 of 300 px gives 60,
            // which meets the default threshold; a hidden or unmeasured view gives -1.
            return height * 100 / halfHeight;
        }
        return -1;
    }

    private boolean isVisibleEnough(View view, int percent) {
        Rect rect = new Rect();
        return view.getLocalVisibleRect(rect)
                && view.getVisibility() == View.VISIBLE
                && getVisiblePercent(view) >= percent;
    }
}
