/*
 * Draws a wheel of mTypeNum equal sectors and spins it with a ValueAnimator. onDraw paints the
 * ring image unrotated, then rotates the canvas by currentAngle and paints the main image and each
 * sector's colour wedge, text and icon. startRotate only animates currentAngle and redraws. The
 * setters store values without redrawing, so refresh() is needed after them. When a spin ends
 * without being cancelled, the listener gets the 1-based sector number and its description.
 */
package com.pelritec.shiguang.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.bytedance.sdk.commonsdk.biz.proguard.wheel.RotateListener;
import com.pelritec.shiguang.R;

import java.util.List;

/**
 * The turning disc of WheelSurfView: typeNum sectors in the given colours, each with its
 * description and icon, inside the optional ring image. Sector 1 starts centred under the pointer
 * at the top; startRotate(pos) spins at least minTimes turns and stops with sector pos there.
 */
public class WheelSurfPanView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Colours repeat when fewer than mTypeNum are given; descriptions and icons are matched by
     * index, and missing ones are skipped.
     */
    private Integer[] mColors;
    private String[] mDeses;
    private List<Bitmap> mIcons;
    /**
     * These are resource ids; 0 or null means no image.
     */
    private Integer mHuanImgRes = 0;
    private Integer mMainImgRes = 0;
    /**
     * mMinTimes counts the full turns added before the stop angle. mVarTime times 40 ms gives the
     * spin duration, for example 75 gives 3000 ms.
     */
    private int mMinTimes = 3;
    private int mTextColor = Color.BLACK;
    private float mTextSize = 14f;
    private int mType = 1;
    private int mTypeNum = 6;
    private int mVarTime = 75;
    private RotateListener rotateListener;
    /**
     * This is the clockwise rotation in degrees; the end listener brings it back under 360 between
     * spins.
     */
    private float currentAngle = 0f;
    private ValueAnimator animator;

    public WheelSurfPanView(Context context) {
        this(context, null);
    }

    public WheelSurfPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default of 14 is scaled to pixels by scaledDensity, for example 42 px at 3.0, and a
        // textSize attribute overrides it.
        mTextSize = 14f * context.getResources().getDisplayMetrics().scaledDensity;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.wheelSurfView);
            try {
                mType = array.getInteger(R.styleable.wheelSurfView_type, mType);
                mTypeNum = array.getInteger(R.styleable.wheelSurfView_typenum, mTypeNum);
                mMinTimes = array.getInteger(R.styleable.wheelSurfView_minTimes, mMinTimes);
                mVarTime = array.getInteger(R.styleable.wheelSurfView_vartime, mVarTime);
                mTextColor = array.getColor(R.styleable.wheelSurfView_textColor, mTextColor);
                mTextSize = array.getDimension(R.styleable.wheelSurfView_textSize, mTextSize);
                mHuanImgRes = array.getResourceId(R.styleable.wheelSurfView_huanImg, 0);
                mMainImgRes = array.getResourceId(R.styleable.wheelSurfView_mainImg, 0);
            } finally {
                // Recycling in finally releases the TypedArray even if a read throws.
                array.recycle();
            }
        }
    }

    public void setmColors(Integer[] colors) { mColors = colors; }
    public void setmDeses(String[] deses) { mDeses = deses; }
    public void setmHuanImgRes(Integer huanImgRes) { mHuanImgRes = huanImgRes; }
    public void setmIcons(List<Bitmap> icons) { mIcons = icons; }
    public void setmMainImgRes(Integer mainImgRes) { mMainImgRes = mainImgRes; }
    public void setmMinTimes(int minTimes) { mMinTimes = minTimes; }
    public void setmTextColor(int textColor) { mTextColor = textColor; }
    public void setmTextSize(float textSize) { mTextSize = textSize; }
    public void setmType(int type) { mType = type; }
    public void setmVarTime(int varTime) { mVarTime = varTime; }
    public void setmTypeNum(int typeNum) { mTypeNum = typeNum; }

    public void setRotateListener(RotateListener listener) {
        rotateListener = listener;
    }

    /** Redraws with the values set. */
    public void refresh() {
        // invalidate only schedules onDraw, which reads every field afresh.
        invalidate();
    }

    /** Spins to the 1-based sector {@code pos}; a spin already running is ended first. */
    public void startRotate(final int pos) {
        // With no sectors there is no angle to aim for, and 360 / 0 would give an infinite sector.
        if (mTypeNum <= 0) {
            return;
        }
        if (animator != null) {
            // Cancelling makes the old listener record the cancel, so it skips rotateEnd, while
            // its end handler still trims currentAngle.
            animator.cancel();
        }
        // floorMod wraps any pos into 0 to mTypeNum - 1. For example, with 6 sectors, pos 0 gives
        // index 5 and pos 7 gives index 0.
        final int index = Math.floorMod(pos - 1, mTypeNum);
        float sector = 360f / mTypeNum;
        // Starting from the angle mod 360 avoids a jump when an interrupted spin left a larger
        // value.
        float from = currentAngle % 360f;
        // Sector index sits under the pointer when the disc is turned back by index sectors.
        float stop = (360f - index * sector) % 360f;
        // Worked example with 6 sectors, pos 3 and minTimes 3: sector is 60, index is 2, stop is
        // 240 and to is 1320. The wheel ends at 240 degrees, where sector 3's centre (120) plus
        // 240 lands at the top.
        float to = 360f * Math.max(mMinTimes, 1) + stop;
        animator = ValueAnimator.ofFloat(from, to);
        // The value is cast to long before multiplying, and Math.max keeps the duration at 40 ms
        // or more.
        animator.setDuration((long) Math.max(mVarTime, 1) * 40L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            // Writing currentAngle on each frame lets onDraw and any later startRotate see the
            // live angle.
            currentAngle = (float) a.getAnimatedValue();
            invalidate();
            if (rotateListener != null) {
                rotateListener.rotating(a);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This also runs after a cancel, because a cancelled animator still ends. For
                // example, 1320 becomes 240, the from value for the next spin.
                currentAngle = currentAngle % 360f;
                if (!cancelled && rotateListener != null) {
                    // A missing description is reported as an empty string, not skipped.
                    String des = mDeses != null && index < mDeses.length ? mDeses[index] : "";
                    rotateListener.rotateEnd(index + 1, des);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The wheel fits the shorter side; for example, a 1080 by 800 view gives 800 and a ring of
        // half-size 400.
        int size = Math.min(getWidth(), getHeight());
        if (size == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        drawImage(canvas, mHuanImgRes, cx, cy, size / 2f);
        // Sectors use 85% of the half-size, leaving the outer edge of the ring image uncovered.
        float radius = size / 2f * 0.85f;
        canvas.save();
        canvas.rotate(currentAngle, cx, cy);
        drawImage(canvas, mMainImgRes, cx, cy, radius);
        // Math.max avoids dividing by zero; with mTypeNum 0 the loop draws nothing anyway.
        float sector = 360f / Math.max(mTypeNum, 1);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setColor(mTextColor);
        textPaint.setTextSize(mTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mTypeNum; i++) {
            // Sector i is centred at i * sector degrees clockwise from the top.
            float start = -90f - sector / 2f + i * sector;
            if (mColors != null && mColors.length > 0) {
                // i % mColors.length cycles the colours, for example two colours alternate over
                // six sectors.
                paint.setColor(mColors[i % mColors.length]);
                canvas.drawArc(oval, start, sector, true, paint);
            }
            canvas.save();
            // Rotating to the sector's centre angle lets the text and icon be drawn straight above
            // the centre at fixed offsets.
            canvas.rotate(i * sector, cx, cy);
            if (mDeses != null && i < mDeses.length && mDeses[i] != null) {
                // The text baseline sits 75% of the radius above the centre. The icon spans from
                // 60% down to 32% of the radius above it.
                canvas.drawText(mDeses[i], cx, cy - radius * 0.75f, textPaint);
            }
            if (mIcons != null && i < mIcons.size() && mIcons.get(i) != null) {
                float half = radius * 0.14f;
                float top = cy - radius * 0.6f;
                canvas.drawBitmap(mIcons.get(i), null, new RectF(cx - half, top, cx + half, top + 2 * half), null);
            }
            // Each save has a matching restore, so every sector rotates from the disc's angle and
            // the final restore removes the spin for the next frame.
            canvas.restore();
        }
        canvas.restore();
    }

    private void drawImage(Canvas canvas, Integer resId, float cx, float cy, float half) {
        if (resId == null || resId == 0) {
            return;
        }
        // The bitmap is decoded from resources on every call, including each animation frame.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        if (bitmap != null) {
            // The whole bitmap is scaled into a square of side 2 * half around the centre, so
            // non-square images are stretched.
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(cx - half, cy - half, cx + half, cy + half), null);
        }
    }
}
