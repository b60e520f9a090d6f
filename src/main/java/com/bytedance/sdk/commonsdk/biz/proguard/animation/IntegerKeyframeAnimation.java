/*
 * Interpolates integers linearly in float and then rounds to the nearest int: from 0 to 100 at
 * fraction 0.333 it gives 33.3, hence 33.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Integer start, Integer end, float fraction) {
        return Math.round(start + (end - start) * fraction);
    }
}
