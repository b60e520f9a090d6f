/*
 * Animates four colored dots around the corners of a square, each moving one corner per segment
 * and pausing briefly at each corner. start() builds an endlessly repeating linear animator whose
 * fraction is stored and, during onDraw, turned into a position for each dot by getPointAt. stop()
 * hides the view and ends the animator. A horizontal drag seeks the running animator, so the dots
 * can be scrubbed by hand.
 */
package com.pelritec.shiguang.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.MotionEventCompat;

public class FancyProgress4 extends View {
    public int[] colors = {
            Color.parseColor("#FC5652"),
            Color.parseColor("#1E4B58"),
            Color.parseColor("#FEB364"),
            Color.parseColor("#00B29E")
    };

    public float radius = 16;
    public float sideLength = 50;
    public int duration = 1000;
    /**
     * This is the share of each segment spent resting at each corner. It must stay below 0.5 so
     * that the divisor in getPointAt stays positive.
     */
    public float edgeRatio = 0.1f;

    public Paint paint;
    public ValueAnimator animator;

    /**
     * The corners are in drawing order: top-left, top-right, bottom-right, bottom-left, so on
     * screen the dots travel clockwise.
     */
    public PointF points[];
    public float fraction;
    public float touchStartX;

    public FancyProgress4(Context context) {
        this(context, null);
    }

    public FancyProgress4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FancyProgress4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        points = new PointF[4];
        points[0] = new PointF(0, 0);
        points[1] = new PointF(0 + sideLength, 0);
        points[2] = new PointF(0 + sideLength, 0 + sideLength);
        points[3] = new PointF(0, 0 + sideLength);
        fraction = 0;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void stop() {
        setVisibility(INVISIBLE);
        if (animator != null) {
            animator.end();
        }
    }

    public void start() {
        // Ending the old animator first keeps a single listener writing fraction.
        if (animator != null) {
            animator.end();
        }
        animator = ValueAnimator.ofFloat(1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setFraction(FancyProgress4.this, animation.getAnimatedFraction());
                invalidate();
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // One full lap takes duration per corner, which is 4000 ms with the defaults.
        animator.setDuration(duration * points.length);
        animator.start();
    }

    public final PointF getPointAt(int idx, float fraction) {
        float position;
        float centerPercent;

        position = fraction;
        // The segment index comes from the lap fraction and is 0 to 3 below 1.0. Dot idx then runs
        // from corner p+idx to corner p+idx+1, so each dot starts on a different corner.
        int p = (int) (position / (1.0f / points.length));

        PointF p1 = getPoint(p, idx);
        PointF p2 = getPoint(p + 1, idx);
        // This is the position within the current segment, scaled to 0..1.
        centerPercent = (fraction % (1.0f / points.length)) / (1.0f / points.length);
        Log.d("TAG", "center percent: " + Math.round(fraction*100.0f)/100.0f);
        // The dot rests at each corner for edgeRatio of a segment and moves in between.
        if (centerPercent < edgeRatio) {
            return p1;
        }
        if (centerPercent > 1 - edgeRatio) {
            return p2;
        }
        // Example: fraction 0.3 for dot 1 gives p 1, corners 2 to 3, and centerPercent 0.2. With
        // edgeRatio 0.1, newFraction is 0.125, so x is 50 + (0 - 50) * 0.125 = 43.75 and y stays
        // 50.
        float newFraction = (centerPercent - edgeRatio) / (1 - edgeRatio * 2);
        float pX = lerp(newFraction, p1.x, p2.x);
        float pY = lerp(newFraction, p1.y, p2.y);
        return new PointF(pX, pY);
    }

    public static void setFraction(FancyProgress4 t, float x) {
        t.fraction = x;
    }

    public static float lerp(float t, float a, float b) {
        // For example, lerp(0.25, 0, 50) gives 12.5.
        return a + (b - a) * t;
    }

    public final PointF getPoint(int idx, int offset) {
        idx += offset;
        // Wraps the summed index around the corners; for example, 3 + 2 gives points[1].
        return points[Math.abs(idx) % points.length];
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Shifting by radius keeps the circles centred on the corners fully inside the view.
        canvas.translate(radius, radius);
        for (int i = 0; i < points.length; i++){
            paint.setColor(colors[i]);
            PointF point = getPointAt(i, fraction);
            canvas.drawCircle(point.x, point.y, radius, paint);
        }
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes from radius and sideLength alone; the parent's specs are not consulted.
        setMeasuredDimension(
                MeasureSpec.makeMeasureSpec((int) (radius * 2 + sideLength), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (radius * 2 + sideLength), MeasureSpec.EXACTLY)
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getRawX() - touchStartX;
                // Each pixel dragged seeks 20 ms, wrapped to one lap. For example, a 250 px drag
                // gives 5000 % 4000 = 1000 ms, a quarter lap.
                long seekTime = (long) (deltaX * 20 % (duration * 4));
                if (animator != null) {
                    animator.setCurrentPlayTime(seekTime);
                }
                break;
        }
        // Returning true keeps move events coming after the down event.
        return true;
    }
}
