/*
 * Checks that the float, color and two-value keyframe builders turn a percent-to-value map into
 * property holders that a ValueAnimator can run. Each animation starts from the value already set
 * on the widget. Each builder's holders are wrapped in a linear animator. The animator is then
 * moved to a fraction, and the value of one named property is read back.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import static org.junit.Assert.assertEquals;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TreeMap;

/**
 * Widget keyframes given as percent → value: a missing 0% frame starts from the widget's own
 * value, values between frames are interpolated, and the last value holds to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyframeBuilderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void floatColorAndPairKeyframesRunFromWidgetToLastValue() {
        BaseWidget<View> widget = new BaseWidget<>(context);
        widget.setAttribute("translateX", "4");
        widget.setAttribute("backgroundColor", "#ff0000");
        widget.setAttribute("scaleX", "2");

        // dp → px adds 0.5 at density 1: 4dp is 4.5px, 10dp is 10.5px.
        ValueAnimator translateX = animator(new FloatKeyframeBuilder(context, widget, "translateX",
                frames(50f, "10", 80f, "6")).createHolders());
        // With no 0% frame, the run starts at the widget's 4.5px. The 50% frame is 10.5px, so the
        // 0.25 fraction lies halfway between them: (4.5 + 10.5) / 2 = 7.5.
        assertEquals(7.5f, value(translateX, 0.25f, "translationX"), 0.001f);
        // The last frame sits at 80% (6dp, so 6.5px). Its value holds from 80% up to the end.
        assertEquals(6.5f, value(translateX, 1f, "translationX"), 0.001f);

        ValueAnimator color = animator(new ColorKeyframeBuilder(context, widget, "backgroundColor",
                frames(100f, "#0000ff")).createHolders());
        // The only frame is at 100%, so fraction 0.5 is the ArgbEvaluator blend halfway from the
        // widget's red to blue.
        assertEquals(new ArgbEvaluator().evaluate(0.5f, Color.RED, Color.BLUE),
                at(color, 0.5f, "backgroundColor"));
        assertEquals(Color.BLUE, at(color, 1f, "backgroundColor"));

        // The "scale" builder reads "[4, 3]" as a pair and produces separate scaleX and scaleY
        // holders.
        ValueAnimator scale = animator(new XyKeyframeBuilder(context, widget, "scale",
                frames(50f, "[4, 3]")).createHolders());
        // scaleX runs from the widget's 2 to 4 over the first half, so at 0.25 it is 3.
        assertEquals(3f, value(scale, 0.25f, "scaleX"), 0.001f);
        // scaleY was never set on the widget. A value of 2 at the quarter point is the midpoint of
        // 1 and 3, so its start is 1.
        assertEquals(2f, value(scale, 0.25f, "scaleY"), 0.001f);
        assertEquals(4f, value(scale, 1f, "scaleX"), 0.001f);
        assertEquals(3f, value(scale, 1f, "scaleY"), 0.001f);
    }

    /**
     * Arguments alternate Float key and String value. A bare int key fails the Float cast, and an
     * odd count runs past the array. The TreeMap keeps frames in ascending percent order whatever
     * order they are passed in.
     */
    private static TreeMap<Float, String> frames(Object... keysAndValues) {
        TreeMap<Float, String> map = new TreeMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((Float) keysAndValues[i], (String) keysAndValues[i + 1]);
        }
        return map;
    }

    private static ValueAnimator animator(List<PropertyValuesHolder> holders) {
        ValueAnimator animator =
                ValueAnimator.ofPropertyValuesHolder(holders.toArray(new PropertyValuesHolder[0]));
        animator.setInterpolator(null); // linear
        return animator;
    }

    private static float value(ValueAnimator animator, float fraction, String property) {
        return (Float) at(animator, fraction, property);
    }

    /**
     * setCurrentFraction seeks the animator without starting it. getAnimatedValue then returns the
     * current value of the holder with that property name.
     */
    private static Object at(ValueAnimator animator, float fraction, String property) {
        animator.setCurrentFraction(fraction);
        return animator.getAnimatedValue(property);
    }
}
