package com.bytedance.adsdk.ugeno.widget.scroll;

import android.content.Context;
import android.widget.ScrollView;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

/**
 * ScrollView of a scroll widget; like any ScrollView it holds one child.
 */
public class UGScrollView extends ScrollView {
    private BaseWidget widget;

    public UGScrollView(Context context) {
        super(context);
    }

    public void bindWidget(BaseWidget widget) {
        this.widget = widget;
    }

    public BaseWidget getWidget() {
        return widget;
    }
}
