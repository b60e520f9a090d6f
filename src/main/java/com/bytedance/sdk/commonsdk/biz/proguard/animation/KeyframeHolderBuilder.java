/*
 * Base for turning a map of percent to string value into PropertyValuesHolder objects.
 * createHolders calls buildKeyframes, which fills the shared keyframes list through the subclass
 * hooks in order: an optional default 0% frame, one frame per map entry scaled to 0..1, then a
 * copy of the last value at 1.0 when the map stops short of 100. The subclass's evaluator is then
 * set on the holder. The keyframe and holder lists are instance fields that each call appends to,
 * so a second createHolders call adds the frames and a holder again.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.dk.kt;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class KeyframeHolderBuilder {
    /**
     * Set once from propertyName in the constructor; subclasses branch on it to pick parsing,
     * units and default start values.
     */
    public kt animType;
    public Context context;
    public List<Keyframe> keyframes;
    public String propertyName;
    public List<PropertyValuesHolder> holders;
    /**
     * Keys are percentages, divided by 100 when frames are added and compared with 100 for the end
     * frame; frames come out sorted only if the map iterates in key order, as a TreeMap does.
     */
    public Map<Float, String> keyframeMap;
    public BaseWidget widget;

    public KeyframeHolderBuilder(Context context, BaseWidget widget, String propertyName, Map<Float, String> keyframeMap) {
        this.context = context;
        this.propertyName = propertyName;
        this.keyframeMap = keyframeMap;
        this.holders = new ArrayList<>();
        this.keyframes = new ArrayList<>();
        this.animType = kt.dk(propertyName);
        this.widget = widget;
    }

    public List<PropertyValuesHolder> createHolders() {
        String keyFrameProperty = animType.yp();
        buildKeyframes();

        // The holder gets a snapshot array of the frames built just above, under the name from
        // animType.yp().
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(keyFrameProperty, keyframes.toArray(new Keyframe[0]));
        TypeEvaluator evaluator = createEvaluator();
        // A null evaluator leaves the holder with its default evaluator.
        if (evaluator != null) {
            holder.setEvaluator(evaluator);
        }
        holders.add(holder);

        return holders;
    }

    public boolean hasZeroKeyframe() {
        // A null or empty map counts as having no 0% frame.
        if (keyframeMap != null && keyframeMap.size() > 0) {
            return keyframeMap.containsKey(0F);
        }
        return false;
    }

    public void buildKeyframes() {
        if (keyframeMap != null && keyframeMap.size() > 0) {
            // Without a 0% entry the animation starts from the widget's current state; e.g. the
            // map {50:"1", 100:"0"} yields a default frame at 0, then frames at 0.5 and 1.0.
            if (!hasZeroKeyframe()) {
                addDefaultKeyframe();
            }

            for (Map.Entry<Float, String> entry : keyframeMap.entrySet()) {
                if (entry != null) {
                    // Percent to fraction: key 25 becomes 0.25; frames follow the map's iteration
                    // order.
                    addKeyframe(entry.getKey() / 100f, entry.getValue());
                }
            }
            // Runs last, so the closing frame is appended after all the others.
            addEndKeyframe();
        }
    }

    public void addEndKeyframe() {
        // TreeMap内部是Red-Black Tree，由于是Sorted Map，所以Key是经过排序的
        // 因此lastKey就是时间最大的key，并认为这一帧是动画结束时的关键帧
        if (keyframeMap != null && keyframeMap.size() > 0 && keyframeMap instanceof TreeMap) {
            float lastMillis = ((TreeMap<Float, String>) keyframeMap).lastKey();
            // E.g. a last key of 80 with value "5" adds a frame at 1.0 also valued "5", so the
            // property holds from 80% to the end; a last key of exactly 100 adds nothing.
            if (lastMillis != 100F) {
                addKeyframe(1f, keyframeMap.get(lastMillis));
            }
        }
    }

    public String getType() {
        return animType.v();
    }

    /**
     * 根据不同的动画类型添加对应的关键帧。<br>{@link #buildKeyframes()}调用此方法<br>比如：translate动画需要添加X和Y轴的关键帧。
     *
     * @param fraction 添加关键帧的时间点。
     * @param value    关键帧的值。
     */
    public abstract void addKeyframe(float fraction, String value);

    /**
     * 创建动画估值器。
     */
    public abstract TypeEvaluator createEvaluator();

    /**
     * 用于动画资源中没有{@code fraction="0"}时指定默认初始帧。
     */
    public abstract void addDefaultKeyframe();
}
