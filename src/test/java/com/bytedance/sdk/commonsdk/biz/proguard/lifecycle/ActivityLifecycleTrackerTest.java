/*
 * Checks that activity resumes and pauses become page events in AppLog's pending store. After
 * AppLog.init, First is set up and paused, then Second is set up. The test reads the stored page
 * events and keeps those whose page_key names First or Second. It then checks their order,
 * durations and refer_page_key.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {
    public static class First extends Activity {
    }

    public static class Second extends Activity {
    }

    @Test
    public void resumedAndPausedActivitiesBecomePageEventsOfAppLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLog.init(app, new InitConfig("pages", "test"));
        // The app's Application registers the tracker.
        ActivityController<First> first = Robolectric.buildActivity(First.class).setup();
        first.pause();
        Robolectric.buildActivity(Second.class).setup();

        // The store is reached by casting AppLog's instance, so this read needs that instance to
        // be an SdkContext.
        JSONArray stored = ((SdkContext) AppLog.getInstance()).store.pendingEvents().getJSONArray("page");
        List<JSONObject> pages = new ArrayList<>();
        for (int i = 0; i < stored.length(); i++) {
            String key = stored.getJSONObject(i).getString("page_key");
            // Events for any other page are dropped so they cannot shift the indexes checked
            // below.
            if (key.equals(First.class.getName()) || key.equals(Second.class.getName())) {
                pages.add(stored.getJSONObject(i));
            }
        }
        assertEquals(3, pages.size());
        // First's resume comes first with duration -1, as Second's resume does later.
        assertEquals(-1, pages.get(0).getLong("duration"));
        assertEquals(First.class.getName(), pages.get(1).getString("page_key"));
        // First's pause event carries the time it was resumed, which is above zero.
        assertTrue(pages.get(1).getLong("duration") > 0);
        assertEquals(Second.class.getName(), pages.get(2).getString("page_key"));
        assertEquals(-1, pages.get(2).getLong("duration"));
        // Second's resume names First as the page it came from.
        assertEquals(First.class.getName(), pages.get(2).getString("refer_page_key"));
    }
}
