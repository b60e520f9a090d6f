/*
 * Scroll container widget whose view is a UGScrollView bound back to this widget. Children added
 * through the inherited addChild land inside that scroll view.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.scroll;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.bytedance.adsdk.ugeno.widget.scroll.UGScrollView;
import com.bytedance.sdk.commonsdk.biz.proguard.container.ViewGroupWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.frame.FrameWidget;

public class ScrollViewWidget extends ViewGroupWidget<ScrollView> {

    public ScrollViewWidget(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return createScrollView();
    }

    public ScrollView createScrollView() {
        UGScrollView scrollView = new UGScrollView(context);
        scrollView.bindWidget(this);
        return scrollView;
    }

    @Override
    public LayoutParams createLayoutParams() {
        // Children of a scroll view get FrameWidget.GravityLayoutParams in place of the base
        // LayoutParams.
        return new FrameWidget.GravityLayoutParams(this);
    }
}
