/*
 * Draws a horizontal progress bar with a marker bitmap and a percentage label that slide along it.
 * onMeasure fixes the view size and derives progressWidth and scale (pixels per percent). onDraw
 * uses these to place the track, marker, label and fill. setProgress stores the value and asks for
 * a redraw. scale stays zero until the first measure, so anything drawn before then sits at the
 * left start.
 */
package com.pelritec.shiguang.update.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelritec.shiguang.R;

public class ProgressView extends View {
    public int width = 0;
    public int progressWidth = 0;
    public int height = 0;
    public float scale;


    public float density = 0;
    public Context context;
    public Paint paint = new Paint();
    public Bitmap progressBitmap;
    public Bitmap tipsBitmap;
    public int progress;
    /**
     * Returns pixels per sp: setTextSize(1) is read as 1 sp and getTextSize reports pixels, so a
     * 3x screen at the default font scale gives 3.0. Every offset and the default size are
     * multiples of it.
     */
    public final float computeDensity(Context context) {
        TextView textView = new TextView(context);
        textView.setTextSize(1);
        return textView.getTextSize();
    }

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs from the three-argument constructor, which the other two chain into, so density and
     * both bitmaps are set before any measuring or drawing.
     */
    public final void initResources(Context context) {
        this.context = context;
        density = computeDensity(context);
        progressBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.progress);
        tipsBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.progress_tips);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The track spans 28/40 to 38/40 of the height; for example, height 120 gives top 84 and
        // bottom 114.
        RectF rectF = new RectF(18 * density, (int) (height / 40.0f * 28), 17 * density + progressWidth, (int) (height / 40.0f * 38));
        paint.setColor(Color.parseColor("#d9d9d9"));
        canvas.drawRoundRect(rectF, 100, 100, paint);
        // The marker moves scale pixels per percent from the left edge; for example, scale 7.32 at
        // progress 50 puts it 366 px in.
        canvas.drawBitmap(progressBitmap, 18 * density + scale * progress, (int) (height / 40.0f * 26), paint);


        paint.setColor(Color.parseColor("#7ec059"));
        paint.setTextSize(12 * density);
        canvas.drawBitmap(tipsBitmap, 18 * density + scale * progress - 10 * density, 0, paint);
        canvas.drawText(progress + "%", 18 * density + scale * progress, 14 * density, paint);

        // The fill is drawn last, over the track and in the label's paint color, from the same
        // left edge to the marker position plus 10 px.
        canvas.drawRoundRect(new RectF(18 * density, (int) (height / 40.0f * 28), 18 * density + scale * progress + 10, (int) (height / 40.0f * 38)), 100, 100, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (280 * density);
        int h = (int) (40 * density);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY takes the parent's size, AT_MOST caps the 280x40 default at it, and any other
        // mode uses the default.
        if (widthMode == MeasureSpec.EXACTLY) {
            this.width = width;
        }else if(widthMode == MeasureSpec.AT_MOST){
            this.width = Math.min(w, width);
        }else{
            this.width = w;
        }
        if(heightMode == MeasureSpec.EXACTLY){
            this.height = height;
        }else if(heightMode == MeasureSpec.AT_MOST){
            this.height = Math.min(h, height);
        }else{
            this.height = h;
        }
        setMeasuredDimension(this.width, this.height);
        // The track is 244/280 of the width; for example, width 840 gives progressWidth 732 and
        // scale 7.32.
        progressWidth = (int) (((float)this.width / 280) * 244);

        scale = progressWidth / 100f;

        Log.e("w + h:",this.width + "  " + this.height + "   " + scale + "  " + progressWidth);
    }

    /**
     * There is no clamping, so values outside 0 to 100 move the marker and fill past the track
     * ends.
     */
    public void setProgress(int progress){
        this.progress = progress;
        invalidate();
    }

}
