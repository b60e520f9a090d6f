package com.bytedance.adsdk.lottie.model.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation;
import com.bytedance.sdk.commonsdk.biz.proguard.animation.TransformKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * What every drawn layer of a Lottie drawable shares: its model, its transform (with those of its
 * parent layers) and the alpha it is drawn with. Subclasses draw the layer's content in
 * {@link #draw}, which is handed the full matrix and alpha of the layer by {@link #render}.
 */
public class BaseLayer {
    public final LottieDrawable lottieDrawable;
    public final Layer layerModel;
    public final TransformKeyframeAnimation transform;
    public final Matrix boundsMatrix = new Matrix();
    public final Matrix matrix = new Matrix();
    public BaseLayer parentLayer;
    public float frame;
    public int alpha = 255;

    public BaseLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
        TransformKeyframeAnimation layerTransform = layerModel.getTransform();
        this.transform = layerTransform != null ? layerTransform
                : new TransformKeyframeAnimation(null, null, null, null, null);
    }

    public void setParentLayer(BaseLayer parentLayer) {
        this.parentLayer = parentLayer;
    }

    public void setProgress(float frame) {
        this.frame = frame;
        transform.setProgress(frame);
    }

    /**
     * Leaves outBounds empty and boundsMatrix holding the layer's matrix within parentMatrix;
     * subclasses set the bounds of their content through it.
     */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
        if (applyParents) {
            concatParents(boundsMatrix);
        }
        boundsMatrix.preConcat(transform.getMatrix());
    }

    /**
     * Draws the layer if it shows at the current frame: its matrix is parentMatrix followed by the
     * transforms of its parents and its own, its alpha is parentAlpha times its opacity.
     */
    public void render(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (!layerModel.isVisibleAt(frame)) {
            return;
        }
        matrix.set(parentMatrix);
        concatParents(matrix);
        matrix.preConcat(transform.getMatrix());
        BaseKeyframeAnimation<?, Integer> opacity = transform.getOpacity();
        int opacityValue = opacity == null ? 100 : opacity.getValue();
        draw(canvas, matrix, (int) (parentAlpha * opacityValue / 100f));
    }

    /**
     * Draws the layer's content under parentMatrix with parentAlpha; this base paints nothing.
     */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        applyAlpha(parentAlpha);
    }

    public void applyAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * The alpha last applied, from 0 to 1.
     */
    public float getOpacity() {
        return alpha / 255f;
    }

    private void concatParents(Matrix target) {
        // The outermost parent's transform comes first.
        List<BaseLayer> parents = new ArrayList<>();
        for (BaseLayer p = parentLayer; p != null; p = p.parentLayer) {
            parents.add(p);
        }
        for (int i = parents.size() - 1; i >= 0; i--) {
            target.preConcat(parents.get(i).transform.getMatrix());
        }
    }
}
