/*
 * Renders small JSON templates through TemplateEngine and checks the animations and delayed events
 * they declare. render initialises WidgetManager and installs a listener that records the type of
 * each attached event. It wraps the given children in a root FrameLayout with the data {wait:
 * 100}, and view looks up a node's view by its id. The first test seeks the built AnimatorSets to
 * fixed play times and reads view properties. The second advances the main looper's clock to see
 * which delayed events have fired.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ActionBinding;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.WidgetManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
    /**
     * Holds the types of events handed to onAttach, in the order they arrive.
     */
    private final List<String> attached = new ArrayList<>();
    private BaseWidget root;

    private BaseWidget render(String children) throws Exception {
        WidgetManager.getInstance().init(RuntimeEnvironment.getApplication(), null, null);
        TemplateEngine engine = new TemplateEngine(RuntimeEnvironment.getApplication());
        engine.setRenderTask(new TemplateListener() {
            @Override
            public void onAttach(UGenEvent data, ViewCallback callback, Options options) {
                attached.add(data.getEvent().optString("type"));
            }

            @Override
            public void onRequest(BaseWidget widget, String event, ActionBinding.Action2 action) {
            }
        });
        String template = "{\"main_template\":{\"type\":\"FrameLayout\",\"id\":\"root\",\"children\":["
                + children + "]},\"template_info\":{}}";
        // The data object supplies values for ${...} placeholders. Its wait of 100 is the delay
        // that the second test's onAnimation event picks up.
        return engine.renderWithData(new JSONObject(template), new JSONObject("{\"wait\":100}"), null);
    }

    private View view(String id) {
        return root.findById(id).getView();
    }

    /**
     * Moves the main looper's clock ahead by the given time and runs the posted work that falls
     * due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsTogetherOrInSequenceWithLoopAndReverse() throws Exception {
        // loop 1 with loopMode reverse: each animator is expected to repeat once in REVERSE mode.
        // So an animator of 100 ms plays forward and then back over 200 ms.
        String together = "{\"loop\":\"1\",\"loopMode\":\"reverse\",\"animators\":["
                + "{\"type\":\"alpha\",\"duration\":100,\"valueFrom\":1,\"valueTo\":0.5},"
                + "{\"type\":\"translateX\",\"duration\":100,\"valueFrom\":0,\"valueTo\":10},"
                + "{\"type\":\"rotationX\",\"duration\":100,\"valueFrom\":0,\"valueTo\":30},"
                + "{\"type\":\"scaleX\",\"duration\":100,\"valueFrom\":1,\"valueTo\":2},"
                + "{\"type\":\"backgroundColor\",\"duration\":100,\"valueFrom\":\"#ff0000\",\"valueTo\":\"#0000ff\"},"
                + "{\"type\":\"ripple\",\"duration\":100,\"valueFrom\":0,\"valueTo\":1,\"rippleColor\":\"#ffffff\"}]}";
        String sequence = "{\"ordering\":\"sequentially\",\"animators\":["
                + "{\"type\":\"alpha\",\"duration\":100,\"valueFrom\":1,\"valueTo\":0},"
                + "{\"type\":\"scaleY\",\"duration\":100,\"valueFrom\":1,\"valueTo\":3}]}";
        root = render("{\"type\":\"FrameLayout\",\"id\":\"together\",\"animation\":" + together + "},"
                + "{\"type\":\"FrameLayout\",\"id\":\"sequence\",\"animation\":" + sequence + "}");
        // Each entry must become an ObjectAnimator on the matching property, in declared order;
        // translateX becomes translationX.
        AnimatorSet set = root.findById("together").getViewAnimator().animatorSet;
        StringBuilder properties = new StringBuilder();
        for (Animator animator : set.getChildAnimations()) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            properties.append(objectAnimator.getPropertyName()).append(' ');
            assertEquals(1, objectAnimator.getRepeatCount());
            assertEquals(ValueAnimator.REVERSE, objectAnimator.getRepeatMode());
        }
        assertEquals("alpha translationX rotationX scaleX backgroundColor ripple ", properties.toString());
        UGFrameLayout frame = (UGFrameLayout) view("together");
        // At 100 ms the forward half ends. Alpha, rotationX, scaleX, background and ripple are at
        // their valueTo: 0.5, 30, 2, blue and 1.
        set.setCurrentPlayTime(100);
        assertEquals(0.5f, frame.getAlpha(), 0.01f);
        assertEquals(10.5f, frame.getTranslationX(), 0.01f);
        assertEquals(30f, frame.getRotationX(), 0.01f);
        assertEquals(2f, frame.getScaleX(), 0.01f);
        assertEquals(Color.BLUE, ((ColorDrawable) frame.getBackground()).getColor());
        assertEquals(1f, frame.getRipple(), 0.01f);
        // The reverse half of the loop runs back to the start.
        set.setCurrentPlayTime(200);
        // At 200 ms, alpha and ripple are back at their valueFrom.
        assertEquals(1f, frame.getAlpha(), 0.01f);
        assertEquals(0f, frame.getRipple(), 0.01f);

        View sequenceView = view("sequence");
        // Sequential ordering runs alpha from 0 to 100 ms and scaleY from 100 to 200 ms. So at 150
        // ms alpha is 0 and scaleY is halfway from 1 to 3, which is 2.
        root.findById("sequence").getViewAnimator().animatorSet.setCurrentPlayTime(150);
        assertEquals(0f, sequenceView.getAlpha(), 0.01f);
        assertEquals(2f, sequenceView.getScaleY(), 0.01f);
    }

    @Test
    public void runsDelayedNodeEvents() throws Exception {
        // The onAnimation event waits ${wait}, which the data fills in as 100 ms. The onShow event
        // waits 50 ms.
        String events = "[{\"type\":\"onAnimation\",\"delay\":\"${wait}\",\"nodeId\":\"target\","
                + "\"animatorSet\":{\"animators\":[{\"type\":\"alpha\",\"duration\":50,\"valueFrom\":1,\"valueTo\":0.2}]}},"
                + "{\"type\":\"onShow\",\"delay\":\"50\"}]";
        // An event for a node that is not there animates nothing.
        String missing = "[{\"type\":\"onAnimation\",\"delay\":\"50\",\"nodeId\":\"missing\",\"animatorSet\":{\"animators\":[]}}]";
        root = render("{\"type\":\"FrameLayout\",\"id\":\"target\"},{\"type\":\"FrameLayout\",\"id\":\"events\",\"events\":" + events + "},"
                + "{\"type\":\"FrameLayout\",\"id\":\"other\",\"events\":" + missing + "}");
        // At 60 ms the onShow event has reached the listener. The target is still untouched,
        // because its animation waits 100 ms.
        idle(60);
        assertEquals(1, attached.size());
        assertEquals("onShow", attached.get(0));
        assertEquals(1f, view("target").getAlpha(), 0.01f);
        // The alpha animation of 50 ms starts at 100 ms, so by 160 ms it has finished at 0.2.
        idle(100);
        assertEquals(0.2f, view("target").getAlpha(), 0.01f);
    }
}
