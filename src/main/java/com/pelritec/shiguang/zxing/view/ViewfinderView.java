/*
 * Paints the scanner overlay from the camera manager's framing rectangle: a translucent mask
 * around it, a white border, and a green bar that steps down the frame and wraps back to the top.
 * Nothing is drawn until setCameraManager has been called and the manager returns a rectangle.
 * drawViewfinder only invalidates the view.
 */
package com.pelritec.shiguang.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.o00OoO00.o00O0O;

/**
 * Darkens the screen outside the framing square and draws a scanning line across it.
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 80L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int LASER_COLOR = 0xFF00C853;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private o00O0O cameraManager;
    private int laserOffset;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(o00O0O cameraManager) {
        this.cameraManager = cameraManager;
    }

    /** Draws the viewfinder again. */
    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = cameraManager == null ? null : cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four mask strips are drawn: above, left, right and below. The right and bottom strips
        // start one pixel past the frame edge, so for a frame.right of 500 the right strip starts
        // at 501.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(LASER_COLOR);
        // The bar moves 8 px per draw and wraps at the frame height; Math.max keeps a zero-height
        // frame from dividing by zero. For a height of 400 the offsets run 8, 16, …, 392, then 0.
        laserOffset = (laserOffset + 8) % Math.max(1, frame.height());
        int y = frame.top + laserOffset;
        // The bar is 3 px tall, from y-1 to y+2, and inset 4 px from each side of the frame.
        canvas.drawRect(frame.left + 4, y - 1, frame.right - 4, y + 2, paint);
        // Schedules the next draw of the frame area after 80 ms, which is about 12.5 redraws per
        // second while the view keeps drawing.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
