/*
 * Animates a paired property as two holders whose names end in "X" and "Y", both built from the
 * same fraction map. Each value string is a JSON array of exactly two numbers. The first number
 * feeds the inherited keyframes list and the second the separate yKeyframes list, so both axes get
 * frames at the same fractions. Translate values are converted from dp to pixels. The default
 * start frame comes from the widget's current X and Y translate or scale.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.dk.kt;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class XyKeyframeBuilder extends KeyframeHolderBuilder {
    /**
     * Kept parallel to keyframes: every frame added here is paired with one added there at the
     * same fraction, so both lists stay the same length.
     */
    public List<Keyframe> yKeyframes;

    public XyKeyframeBuilder(Context context, BaseWidget widget, String propertyName, Map<Float, String> keyframeMap) {
        super(context, widget, propertyName, keyframeMap);
        yKeyframes = new ArrayList<>();
    }

    @Override
    public List<PropertyValuesHolder> createHolders() {
        String propertyName = animType.yp();
        buildKeyframes();
        // Both holders use the base name from animType.yp() with an "X" or "Y" suffix appended.
        PropertyValuesHolder xHolder = PropertyValuesHolder.ofKeyframe(propertyName + "X",
                keyframes.toArray(new Keyframe[0]));
        holders.add(xHolder);

        PropertyValuesHolder yHolder = PropertyValuesHolder.ofKeyframe(propertyName + "Y",
                yKeyframes.toArray(new Keyframe[0]));
        holders.add(yHolder);

        // FloatEvaluator keeps no state, so one instance is set on both holders.
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            xHolder.setEvaluator(evaluator);
            yHolder.setEvaluator(evaluator);
        }

        return holders;
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        // An empty or null value adds no frame on either axis; if it belongs to the last key, the
        // end frame added by addEndKeyframe is skipped the same way.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(value);
            // E.g. "[10, 20]" gives x = 10 and y = 20, while "[10]" or "[1,2,3]" adds nothing.
            if (array.length() != 2) {
                // 出错直接返回，不解析
                return;
            }
            // org.json's optDouble returns NaN for an element that is not numeric, so such a value
            // becomes a NaN frame instead of raising an exception.
            float x = (float) array.optDouble(0);
            float y = (float) array.optDouble(1);

            // Only the exact TRANSLATE type is converted; SCALE values stay plain factors.
            if (animType == kt.TRANSLATE) {
                x = DisplayUtils.dpToPx(context, x);
                y = DisplayUtils.dpToPx(context, y);
            }
            Keyframe keyframeX = Keyframe.ofFloat(fraction, x);
            keyframes.add(keyframeX);

            Keyframe keyframeY = Keyframe.ofFloat(fraction, y);
            yKeyframes.add(keyframeY);

        } catch (JSONException e) {
            // A string that is not a JSON array is logged and skipped, adding no frame on either
            // axis.
            e.printStackTrace();
        }
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public void addDefaultKeyframe() {
        Keyframe keyframeX = null;
        Keyframe keyFrameY = null;
        // Any type other than TRANSLATE and SCALE leaves both frames null, so neither axis gets a
        // start frame.
        switch (animType) {
            case TRANSLATE:
                keyframeX = Keyframe.ofFloat(0f, widget.getTranslateX());
                keyFrameY = Keyframe.ofFloat(0f, widget.getTranslateY());
                break;
            case SCALE:
                keyframeX = Keyframe.ofFloat(0f, widget.getScaleX());
                keyFrameY = Keyframe.ofFloat(0f, widget.getScaleY());
                break;
        }
        if (keyframeX != null) {
            keyframes.add(keyframeX);
        }
        if (keyFrameY != null) {
            yKeyframes.add(keyFrameY);
        }
    }
}
