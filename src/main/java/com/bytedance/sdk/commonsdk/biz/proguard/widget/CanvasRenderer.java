/*
 * Drawing delegate contract: the host gives it bounds or a layout, asks it to measure from two
 * measure specs, draw onto a Canvas, and start, stop, show, hide or invalidate it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.widget;

import android.graphics.Canvas;

import com.bytedance.sdk.commonsdk.biz.proguard.render.Rippleable;

/**
 * 绘制代理
 */
public interface CanvasRenderer {
    void reset();
    void setBounds(int l, int t, int r, int b);
    void draw(Canvas canvas);

    @Deprecated
    void draw(Canvas canvas, Rippleable drawAdjuster);

    void setVisible(boolean visible);
    int[] measure(int widthMeasureSpec, int heightMeasureSpec);
    void start();
    void stop();
    void invalidate();
    void layout(int l, int t, int r, int b);
}
