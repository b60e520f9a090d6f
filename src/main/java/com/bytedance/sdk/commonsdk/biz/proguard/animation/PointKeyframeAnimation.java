package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import android.graphics.PointF;

import java.util.List;

/**
 * An X/Y pair (position, anchor point or scale), each axis interpolated on its own.
 */
public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public final PointF point = new PointF();

    public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(PointF start, PointF end, float fraction) {
        point.set(start.x + (end.x - start.x) * fraction, start.y + (end.y - start.y) * fraction);
        return point;
    }
}
