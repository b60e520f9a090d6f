/*
 * Draws a view supplied by the drawable's video provider in place of a bitmap. The view is sized
 * to the image asset times the scale and clipped to a rounded rectangle. The constructor works out
 * the size and the clip path ahead of time; each draw asks the provider for a view, lays it out
 * and draws it under the parent matrix. Nothing is drawn when the asset, the provider or the view
 * is missing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.model.layer.Layer;
import com.bytedance.sdk.commonsdk.biz.proguard.model.VideoViewProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.utils.Utils;

public class VideoLayer extends ImageLayer {
    public Path clipPath = null;
    /**
     * These stay -1 when the asset is missing, which makes draw skip.
     */
    public int viewWidth = -1;
    public int viewHeight = -1;

    public VideoLayer(final LottieDrawable lottieDrawable, Layer layerModel, Context context) {
        super(lottieDrawable, layerModel);
        if (layerData == null) {
            return;
        }
        float scale = Utils.getScale();
        viewWidth = (int) (layerData.getWidth() * scale);
        viewHeight = (int) (layerData.getHeight() * scale);

        // Rounded clip applied to the video view when drawn
        RectF rectF = new RectF();
        rectF.set(0, 0, viewWidth, viewHeight);
        clipPath = new Path();
        // The corner radius scales too: at scale 2 the corners are 80 pixels.
        float radius = 40 * scale;
        clipPath.addRoundRect(rectF, radius, radius, Path.Direction.CW);
    }

    /**
     * The same steps as TextLayer.measureView: it forces an exact width-by-height layout so
     * draw(Canvas) has a size to render at.
     */
    public static void measureView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        v.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height,
                        View.MeasureSpec.EXACTLY)
        );
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        View view = null;
        VideoViewProvider videoViewProvider = lottieDrawable.getVideoProvider();
        if (videoViewProvider != null) {
            // A view is requested on every draw call.
            view = videoViewProvider.createView("videoview:", null);
        }
        if (viewWidth > 0 && view != null) {
            canvas.save();
            canvas.concat(parentMatrix);
            applyAlpha(parentAlpha);
            float opacity = getOpacity();

            measureView(view, viewWidth, viewHeight);
            view.setAlpha(opacity);
            // Clipping after the concat puts the rounded corners in layer space; restore then
            // removes the clip.
            canvas.clipPath(clipPath);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
