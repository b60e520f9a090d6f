/*
 * Gives the flexbox library's layout a slot for the widget that created it: setWidget stores the
 * widget after construction and getWidget returns it, null until set.
 */
package com.bytedance.adsdk.ugeno.flexbox;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

/**
 * The flexbox container of the "View" node: Google's FlexboxLayout, linked to its widget.
 */
public class FlexboxLayout extends com.google.android.flexbox.FlexboxLayout {
    private BaseWidget widget;

    public FlexboxLayout(Context context) {
        super(context);
    }

    public void setWidget(BaseWidget widget) {
        this.widget = widget;
    }

    public BaseWidget getWidget() {
        return widget;
    }

    /**
     * Only passes width and height through to the library's own layout params.
     */
    public static class FlexboxLayoutParams extends com.google.android.flexbox.FlexboxLayout.LayoutParams {
        public FlexboxLayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
