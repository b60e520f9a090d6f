/*
 * Turns percent-keyed string values into integer keyframes for one property. For the
 * background-color type each value goes through the color parser and ArgbEvaluator does the
 * interpolation. A missing 0% frame is filled from the widget's current background color. Any
 * other type parses plain integers, passing 0 as the default, and uses IntEvaluator with no
 * default start frame.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.dk.kt;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;

import java.util.TreeMap;

public class ColorKeyframeBuilder extends KeyframeHolderBuilder {
    public ColorKeyframeBuilder(Context context, BaseWidget widget, String propertyName,
                                TreeMap<Float, String> keyframeMap) {
        super(context, widget, propertyName, keyframeMap);
    }


    @Override
    public void addKeyframe(float fraction, String value) {
        Keyframe keyframe;
        // Background color values go through ColorUtils.parseColor; every other type goes through
        // ValueParser.parseInt with 0 passed as the default.
        if (animType == kt.BACKGROUND_COLOR) {
            keyframe = Keyframe.ofInt(fraction, ColorUtils.parseColor(value));
        } else {
            keyframe = Keyframe.ofInt(fraction, ValueParser.parseInt(value, 0));
        }
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        if (animType == kt.BACKGROUND_COLOR) {
            // ArgbEvaluator blends the alpha, red, green and blue channels separately, while
            // IntEvaluator would interpolate the packed int as one number and give wrong
            // in-between colors.
            return new ArgbEvaluator();
        } else {
            return new IntEvaluator();
        }
    }

    @Override
    public void addDefaultKeyframe() {
        // Only the background-color type gets a fallback start frame, so for other types the first
        // frame is the first fraction in the map.
        if (animType == kt.BACKGROUND_COLOR) {
            Keyframe keyframe = Keyframe.ofInt(0f, widget.getBackgroundColor());
            keyframes.add(keyframe);
        }
    }
}
