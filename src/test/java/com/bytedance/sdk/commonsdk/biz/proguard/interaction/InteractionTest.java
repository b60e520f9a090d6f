/*
 * Renders a template of six Text nodes through TemplateEngine, each node with one interaction. It
 * checks that gestures, timers and a custom channel reach the TemplateListener. setUp installs a
 * listener whose onRequest records widget id, event name and action params as one string. It then
 * renders the body with who set to me as data. touch sends synthetic MotionEvents to a node's
 * view, and idle advances the main looper's clock, so delayed and timed handlers run only when a
 * test idles.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateEngine;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateListener;
import com.bytedance.sdk.commonsdk.biz.proguard.render.UGenEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.WidgetManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InteractionTest {
    private final List<String> requests = new ArrayList<>();
    private TemplateEngine engine;
    private BaseWidget root;

    /**
     * Builds one Text node whose interaction fires on the given trigger, with parameters written
     * query-style after ?, and runs the given handlers.
     */
    private static String node(String id, String on, String handlers) {
        return "{\"type\":\"Text\",\"id\":\"" + id + "\",\"text\":\"-\",\"interactions\":[{\"on\":\"" + on
                + "\",\"handlers\":[" + handlers + "]}]}";
    }

    @Before
    public void setUp() throws Exception {
        WidgetManager.getInstance().init(RuntimeEnvironment.getApplication(), null, null);
        engine = new TemplateEngine(RuntimeEnvironment.getApplication());
        engine.setRenderTask(new TemplateListener() {
            @Override
            public void onAttach(UGenEvent data, ViewCallback callback, Options options) {
            }

            @Override
            public void onRequest(BaseWidget widget, String event, ActionBinding.Action2 action) {
                // The params print as {from=me} for the tap node, giving tap:tap{from=me}.
                requests.add(widget.getId() + ":" + event + action.getParams());
            }
        });
        // ${who} in the tap handler is filled from the render data, giving from=me.
        String body = "{\"type\":\"View\",\"id\":\"root\",\"children\":["
                + node("tap", "tap", "\"emit?from=${who}\"") + ","
                + node("press", "touchEnd?delay=300", "\"emit\"") + ","
                + node("hold", "touchStart?delay=200", "\"emit\"") + ","
                + node("swipe", "slide?direction=up&distance=20", "\"emit\"") + ","
                + node("timer", "timer?duration=100&loop=2", "\"emit\"") + ","
                + node("custom", "custom://reload", "\"update?text=Reloaded\",\"emit\"") + "]}";
        // The template goes under body; the second object is the data that placeholders read.
        root = engine.renderWithData(new JSONObject("{\"body\":" + body + "}"), new JSONObject("{\"who\":\"me\"}"), null);
    }

    private void touch(String id, int action, float x, float y) {
        View view = root.findById(id).getView();
        // Event time, down time and meta state are all 0; only the action and coordinates vary.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void gesturesReachTheTemplateListener() {
        touch("tap", MotionEvent.ACTION_DOWN, 10, 10);
        touch("tap", MotionEvent.ACTION_UP, 12, 10);
        // A down and an up 2 px apart count as one tap.
        assertEquals(Arrays.asList("tap:tap{from=me}"), requests);
        requests.clear();

        // A press shorter than the delay is no long press; a longer one fires on release.
        touch("press", MotionEvent.ACTION_DOWN, 5, 5);
        touch("press", MotionEvent.ACTION_UP, 5, 5);
        touch("press", MotionEvent.ACTION_DOWN, 5, 5);
        // Advancing 300 ms, the node's delay, before release makes the second press long enough.
        idle(300);
        touch("press", MotionEvent.ACTION_UP, 5, 5);
        // The delayed click fires while the finger is still down.
        touch("hold", MotionEvent.ACTION_DOWN, 5, 5);
        // 200 ms is hold's delay, so its request fires with no up event.
        idle(200);
        // A swipe up of 10 px is too short, one of 40 px is enough.
        touch("swipe", MotionEvent.ACTION_DOWN, 50, 100);
        // From y 100 up to 90 is 10 px, under the 20 px distance.
        touch("swipe", MotionEvent.ACTION_UP, 50, 90);
        touch("swipe", MotionEvent.ACTION_DOWN, 50, 100);
        // From 100 up to 60 is 40 px, past the 20 px distance.
        touch("swipe", MotionEvent.ACTION_UP, 50, 60);
        // The timer node also fires during the idles above, so its requests are dropped before
        // comparing.
        requests.removeIf(request -> request.startsWith("timer:"));
        assertEquals(Arrays.asList("press:touchEnd{}", "hold:touchStart{}", "swipe:slide{}"), requests);
    }

    @Test
    public void timersAndCustomEventsRunTheirHandlers() {
        // Idling through the 100 ms duration fires the timer once.
        idle(100);
        assertEquals(Arrays.asList("timer:timer{}"), requests);
        // With loop=2 the timer fires no more than twice, so 500 ms more adds just one request.
        idle(500);
        assertEquals(2, requests.size());

        engine.extraData.getChannel("reload").dispatch("reload");
        assertEquals("Reloaded", ((TextView) root.findById("custom").getView()).getText().toString());
        // Index 2 follows the two timer requests.
        assertEquals("custom:reload{}", requests.get(2));
    }
}
