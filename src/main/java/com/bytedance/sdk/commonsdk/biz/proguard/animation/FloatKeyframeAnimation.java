/*
 * Interpolates floats linearly between two keyframes: from 10 to 20 at fraction 0.25 it gives
 * 12.5.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {
    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Float start, Float end, float fraction) {
        return start + (end - start) * fraction;
    }
}
