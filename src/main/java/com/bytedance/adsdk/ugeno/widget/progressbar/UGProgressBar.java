/*
 * Keeps a progress value, optional text and colours, each setter invalidating the view. onDraw
 * paints the track across the full width, then the filled part from the left edge, then the text
 * centred over both. The text colour and size live on the shared text paint, which is why their
 * getters read it back.
 */
package com.bytedance.adsdk.ugeno.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

/**
 * A horizontal bar: a track, the part filled up to the progress (0 to 100) and a centred text.
 */
public class UGProgressBar extends View {
    private BaseWidget widget;
    private float progress;
    private String text;
    private int progressBgColor = Color.LTGRAY;
    private int progressColor = Color.BLUE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public UGProgressBar(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void bindWidget(BaseWidget widget) {
        this.widget = widget;
    }

    public void setProgress(float progress) {
        // Clamped to 0–100, so 150 becomes 100 and −5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setProgressBgColor(int color) {
        this.progressBgColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public int getTextColor() {
        return paint.getColor();
    }

    /**
     * In px.
     */
    public void setTextSize(float textSize) {
        // Sizes of zero or less are ignored and the current size stays.
        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
        invalidate();
    }

    public float getTextSize() {
        return paint.getTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives fully round ends.
        float corner = getHeight() / 2f;
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(progressBgColor);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, corner, corner, fill);
        fill.setColor(progressColor);
        // The fill width is that percentage of the view's width: progress 40 in a 200 px view
        // fills 0–80 px.
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, corner, corner, fill);
        if (text != null) {
            // Shifts the baseline so the text's ascent-to-descent box is centred on the view's
            // vertical middle.
            float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, baseline, paint);
        }
    }
}
