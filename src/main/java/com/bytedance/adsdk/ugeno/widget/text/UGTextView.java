/*
 * A plain TextView that keeps the widget bound with bindWidget, so code holding the view can reach
 * its widget through getWidget.
 */
package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

/**
 * TextView of a text widget.
 */
public class UGTextView extends TextView {
    private BaseWidget widget;

    public UGTextView(Context context) {
        super(context);
    }

    public void bindWidget(BaseWidget widget) {
        this.widget = widget;
    }

    public BaseWidget getWidget() {
        return widget;
    }
}
