/*
 * Everything is drawn in onDraw from fields the setters fill, and each setter invalidates so the
 * next draw uses the new value. The fill, the optional border and the cross share one Paint, whose
 * style, width and colour are set again before each shape.
 */
package com.bytedance.adsdk.ugeno.widget.dislike;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

/**
 * The "not interested" button: a rounded box with a border and an × across its middle half.
 */
public class DislikeView extends View {
    private BaseWidget widget;
    private float radius;
    private int strokeWidth;
    private int strokeColor;
    private int dislikeColor = Color.WHITE;
    /**
     * Default stroke width of the cross in px, until setDislikeWidth changes it.
     */
    private int dislikeWidth = 3;
    /**
     * Default fill: black with alpha 0x66, about 40% opaque.
     */
    private int bgColor = 0x66000000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public DislikeView(Context context) {
        super(context);
    }

    public void bindWidget(BaseWidget widget) {
        this.widget = widget;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public void setDislikeColor(int dislikeColor) {
        this.dislikeColor = dislikeColor;
        invalidate();
    }

    public int getDislikeColor() {
        return dislikeColor;
    }

    public void setDislikeWidth(int dislikeWidth) {
        this.dislikeWidth = dislikeWidth;
        invalidate();
    }

    public int getDislikeWidth() {
        return dislikeWidth;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public int getBgColor() {
        return bgColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // A border is stroked only for a positive width, over the fill and with the same corner
        // radius.
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // Style and width are set again since the border step may have been skipped, leaving the
        // paint in fill style.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dislikeWidth);
        paint.setColor(dislikeColor);
        // The cross spans the middle half of each side: in a 100×60 view its lines run from (25,
        // 15) to (75, 45) and from (75, 15) to (25, 45).
        float l = getWidth() / 4f, t = getHeight() / 4f, r = getWidth() * 3 / 4f, b = getHeight() * 3 / 4f;
        canvas.drawLine(l, t, r, b, paint);
        canvas.drawLine(r, t, l, b, paint);
    }
}
