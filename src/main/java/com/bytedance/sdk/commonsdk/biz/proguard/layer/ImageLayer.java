/*
 * Draws one bitmap for a layer whose image asset is found by the layer's ref id. getBitmap picks
 * the bitmap source, draw stretches it into a destination rectangle under the parent matrix, and
 * getBounds reports the asset size mapped through the bounds matrix. The color-filter and bitmap
 * animations are public fields set from outside; while they are null, the paint keeps its filter
 * and the bitmap comes from the lookups.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.model.layer.BaseLayer;
import com.bytedance.adsdk.lottie.model.layer.Layer;
import com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation;
import com.bytedance.sdk.commonsdk.biz.proguard.model.ImageAsset;
import com.bytedance.sdk.commonsdk.biz.proguard.paint.LayerPaint;
import com.bytedance.sdk.commonsdk.biz.proguard.utils.Utils;

public class ImageLayer extends BaseLayer {
    public final ImageAsset layerData;
    public final Paint paint = new LayerPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public BaseKeyframeAnimation<Bitmap, Bitmap> bitmapAnimation;

    public ImageLayer(final LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        // May be null when the drawable has no asset for this ref id; each method here checks for
        // that.
        layerData = lottieDrawable.getImageAsset(layerModel.getRefId());
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        if (layerData == null) {
            return;
        }
        float scale = Utils.getScale();
        // The asset size times the global scale, e.g. a 100x50 asset at scale 2 gives 200x100
        // before mapping.
        outBounds.set(0, 0, layerData.getWidth() * scale, layerData.getHeight() * scale);
        boundsMatrix.mapRect(outBounds);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        super.draw(canvas, parentMatrix, parentAlpha);
        Bitmap bitmap = getBitmap();
        if (bitmap == null || bitmap.isRecycled() || layerData == null) {
            return;
        }
        float scale = Utils.getScale();

        paint.setAlpha(parentAlpha);
        if (colorFilterAnimation != null) {
            // Without an animation, the paint keeps whatever filter it already had.
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        canvas.save();
        // save/restore keeps the concatenated matrix from carrying over to later drawing on the
        // same canvas.
        canvas.concat(parentMatrix);
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

        if (lottieDrawable.isUseLayerSize()) {
            // With layer size, the bitmap is stretched to the asset size; otherwise it keeps its
            // own pixel size. Both are then scaled: a 40x40 bitmap with an 80x80 asset at scale 2
            // gives 160x160 in the first case and 80x80 in the second.
            dstRect.set(0, 0, (int) (layerData.getWidth() * scale), (int) (layerData.getHeight() * scale));
        } else {
            dstRect.set(0, 0, (int) (bitmap.getWidth() * scale),
                    (int) (bitmap.getHeight() * scale));
        }
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        canvas.restore();
    }

    /**
     * Tries the animated bitmap first, then the drawable's bitmap for the ref id, then the asset's
     * own load, and returns null if all of them fail.
     */
    public final Bitmap getBitmap() {
        if (bitmapAnimation != null) {
            Bitmap bitmap = bitmapAnimation.getValue();
            if (bitmap != null) {
                return bitmap;
            }
        }
        String refId = layerModel.getRefId();
        Bitmap bitmap = lottieDrawable.getImageBitmap(refId);
        if (bitmap != null) {
            return bitmap;
        }
        if (layerData != null) {
            return layerData.loadBitmap();
        }
        return null;
    }
}
