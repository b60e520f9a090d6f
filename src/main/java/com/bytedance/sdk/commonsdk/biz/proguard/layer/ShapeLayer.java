/*
 * Fills a solid rectangle using the layer's configured width, height and color. The rectangle's
 * corners are mapped through the parent matrix into a closed path, so rotation and skew are kept.
 * Its alpha combines the color's own alpha, the transform opacity and the parent alpha. getBounds
 * maps the same rectangle through the bounds matrix.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.model.layer.BaseLayer;
import com.bytedance.adsdk.lottie.model.layer.Layer;
import com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation;
import com.bytedance.sdk.commonsdk.biz.proguard.paint.LayerPaint;

public class ShapeLayer extends BaseLayer {
    public final Layer shapeData;
    public final RectF rect = new RectF();
    public final Paint paint = new LayerPaint();
    public final float[] points = new float[8];
    public final Path path = new Path();
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public ShapeLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        this.shapeData = layerModel;
        // Only a starting value; draw sets the real alpha on every call.
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shapeData.getSolidColor());
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        rect.set(0, 0, shapeData.getSolidWidth(), shapeData.getSolidHeight());
        boundsMatrix.mapRect(rect);
        outBounds.set(rect);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        super.draw(canvas, parentMatrix, parentAlpha);

        // A fully transparent color draws nothing, whatever the opacity.
        int alpha = Color.alpha(shapeData.getSolidColor());
        if (alpha == 0) {
            return;
        }

        float alphaPercent = alpha / 255f;
        final BaseKeyframeAnimation<?, Integer> opacity = transform.getOpacity();
        int opacityValue = opacity == null ? 100 : opacity.getValue();
        // Color alpha, opacity percent and parent alpha multiply together: alpha 255, opacity 50
        // and parent 255 give 255 * 0.5 = 127.5, truncated to 127.
        alpha = (int) ((float) parentAlpha / 255f * (alphaPercent * opacityValue / 100f) * 255f);

        paint.setAlpha(alpha);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        if (alpha > 0) {
            // Corners as x/y pairs in the shape's own space, in the order top-left, top-right,
            // bottom-right, bottom-left.
            points[0] = 0;
            points[1] = 0;
            points[2] = shapeData.getSolidWidth();
            points[3] = 0;
            points[4] = shapeData.getSolidWidth();
            points[5] = shapeData.getSolidHeight();
            points[6] = 0;
            points[7] = shapeData.getSolidHeight();

            // Mapping the points instead of concatenating the matrix lets the path be drawn
            // straight onto the untransformed canvas.
            parentMatrix.mapPoints(points);

            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();

            canvas.drawPath(path, paint);
        }
    }
}
