package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * The transform of a Lottie layer ("ks"): anchor point, position, scale (percent), rotation
 * (degrees) and opacity (0 to 100). A part the layer does not give leaves the layer as it is.
 */
public class TransformKeyframeAnimation {
    public final PointKeyframeAnimation anchorPoint;
    public final PointKeyframeAnimation position;
    public final PointKeyframeAnimation scale;
    public final FloatKeyframeAnimation rotation;
    public final IntegerKeyframeAnimation opacity;
    public final Matrix matrix = new Matrix();

    public TransformKeyframeAnimation(PointKeyframeAnimation anchorPoint,
                                      PointKeyframeAnimation position,
                                      PointKeyframeAnimation scale,
                                      FloatKeyframeAnimation rotation,
                                      IntegerKeyframeAnimation opacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
    }

    public BaseKeyframeAnimation<?, Integer> getOpacity() {
        return opacity;
    }

    public void setProgress(float frame) {
        for (BaseKeyframeAnimation<?, ?> animation :
                new BaseKeyframeAnimation<?, ?>[]{anchorPoint, position, scale, rotation, opacity}) {
            if (animation != null) {
                animation.setProgress(frame);
            }
        }
    }

    /**
     * Maps the layer's own space into its parent's at the current frame: the anchor point is
     * moved to the origin, then the layer is scaled, rotated and moved to its position.
     */
    public Matrix getMatrix() {
        matrix.reset();
        if (position != null) {
            PointF p = position.getValue();
            matrix.preTranslate(p.x, p.y);
        }
        if (rotation != null) {
            matrix.preRotate(rotation.getValue());
        }
        if (scale != null) {
            PointF s = scale.getValue();
            matrix.preScale(s.x / 100f, s.y / 100f);
        }
        if (anchorPoint != null) {
            PointF a = anchorPoint.getValue();
            matrix.preTranslate(-a.x, -a.y);
        }
        return matrix;
    }
}
