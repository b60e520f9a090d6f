/*
 * A layer with no content of its own: it leaves drawing to the base layer and always reports empty
 * bounds, so it can sit in a layer tree without adding painted area.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.model.layer.BaseLayer;
import com.bytedance.adsdk.lottie.model.layer.Layer;

public class EmptyLayer extends BaseLayer {
    public EmptyLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // Replaces whatever the base call wrote with a zero-size rectangle at the origin.
        outBounds.set(0, 0, 0, 0);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
