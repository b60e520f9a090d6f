package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import java.util.List;

/**
 * A value of a Lottie layer that changes over the frames of the composition: keyframes of type K
 * (in frame order) give the value of type A at the current frame, interpolated between the two
 * keyframes around it and held at the first and the last one outside them.
 */
public abstract class BaseKeyframeAnimation<K, A> {
    public final List<Keyframe<K>> keyframes;
    public float frame;

    public BaseKeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float frame) {
        this.frame = frame;
    }

    public A getValue() {
        Keyframe<K> first = keyframes.get(0);
        if (keyframes.size() == 1 || frame <= first.frame) {
            return getValue(first.value, first.value, 0f);
        }
        for (int i = 1; i < keyframes.size(); i++) {
            Keyframe<K> end = keyframes.get(i);
            if (frame < end.frame) {
                Keyframe<K> start = keyframes.get(i - 1);
                float fraction = (frame - start.frame) / (end.frame - start.frame);
                return getValue(start.value, end.value, fraction);
            }
        }
        Keyframe<K> last = keyframes.get(keyframes.size() - 1);
        return getValue(last.value, last.value, 1f);
    }

    /**
     * The value a fraction (0 to 1) of the way from start to end.
     */
    public abstract A getValue(K start, K end, float fraction);

    public static class Keyframe<T> {
        public final float frame;
        public final T value;

        public Keyframe(float frame, T value) {
            this.frame = frame;
            this.value = value;
        }
    }
}
