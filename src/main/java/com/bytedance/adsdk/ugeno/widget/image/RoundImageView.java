/*
 * Clips the canvas to a rounded rectangle of the view's size just before ImageView draws, so the
 * image is drawn inside rounded corners. setRadius invalidates so a new radius applies at the next
 * draw.
 */
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

/**
 * ImageView of an image widget, its corners cut to the widget's radius.
 */
public class RoundImageView extends ImageView {
    private BaseWidget widget;
    private float radius;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public void bindWidget(BaseWidget widget) {
        this.widget = widget;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less skips the clip and keeps square corners; the path is rebuilt on
        // each draw so it follows size changes.
        if (radius > 0) {
            clip.reset();
            bounds.set(0, 0, getWidth(), getHeight());
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
