/*
 * Builds float keyframes for single-axis properties such as translation, scale, rotation, alpha
 * and border radius. Each value is parsed as a float, passing 0 as the default. Translate-prefixed
 * properties and border radius are then converted from dp to pixels. When the map has no 0% entry,
 * the start frame is read from the widget's current value for the matching type, and
 * FloatEvaluator interpolates between frames.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.dk.kt;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;

import java.util.TreeMap;

public class FloatKeyframeBuilder extends KeyframeHolderBuilder {
    public FloatKeyframeBuilder(Context context, BaseWidget widget, String propertyName,
                                TreeMap<Float, String> keyframeMap) {
        super(context, widget, propertyName, keyframeMap);
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        Keyframe keyframe = null;
        float floatValue = ValueParser.parseFloat(value, 0f);
        // Translation is matched on the start of the property name against kt.TRANSLATE.dk()
        // rather than on animType, so any name with that prefix is converted, while border radius
        // is matched by exact type.
        if (propertyName.startsWith(kt.TRANSLATE.dk()) || animType == kt.BORDER_RADIUS) {
            floatValue = DisplayUtils.dpToPx(context, floatValue);
        }
        keyframe = Keyframe.ofFloat(fraction, floatValue);
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public void addDefaultKeyframe() {
        float value = 0f;
        // A type without a case keeps 0f as its start value, so unlike the color builder this
        // method always adds a start frame.
        switch (animType) {
            case TRANSLATE_X:
                value = widget.getTranslateX();
                break;
            case TRANSLATE_Y:
                value = widget.getTranslateY();
                break;
            case SCALE_X:
                value = widget.getScaleX();
                break;
            case SCALE_Y:
                value = widget.getScaleY();
                break;
            case ROTATE_X:
                value = widget.getRotateX();
                break;
            case ROTATE_Y:
                value = widget.getRotateY();
                break;
            case ROTATE_Z:
                value = widget.getRotateZ();
                break;
            case ALPHA:
                value = widget.getAlpha();
                break;
            case BORDER_RADIUS:
                value = widget.getBorderRadius();
                break;
        }
        // buildKeyframes calls this before adding the map's frames, so the list stays in ascending
        // fraction order with this frame first.
        Keyframe keyframe = Keyframe.ofFloat(0f, value);
        keyframes.add(keyframe);
    }
}
