/*
 * Drives the session manager of an SdkContext with events at chosen local times. It checks when a
 * new session starts, which launch event comes before the triggering event, and the counters
 * stored in preferences. It also checks page referrers and how the A/B versions of an event and of
 * the header are merged.
 */
package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.event.BaseEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.LaunchEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.PageEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private SdkContext sdk;
    private SessionManager sessions;

    @Before
    public void setUp() {
        sdk = new SdkContext();
        // A new SdkContext is initialised before each test.
        sdk.init(RuntimeEnvironment.getApplication(), new InitConfig("sessions", "test"));
        sessions = sdk.sessionManager;
    }

    /**
     * Stamps the event's local time and asserts that handleEvent reports a new session exactly
     * when expected. It returns the events that were added, where a new session puts its launch
     * event first.
     */
    private ArrayList<BaseEvent> handle(BaseEvent event, long time, boolean expectNewSession) {
        event.setLocalTime(time);
        ArrayList<BaseEvent> out = new ArrayList<>();
        assertEquals(expectNewSession, sessions.handleEvent(sdk, event, out));
        return out;
    }

    private static PageEvent page(String name, long duration, boolean enteredBackground) {
        PageEvent page = new PageEvent();
        page.pageName = name;
        page.duration = duration;
        page.enteredBackground = enteredBackground;
        return page;
    }

    @Test
    public void sessionsStartOnFirstEventForegroundAndAfterPause() {
        long t = System.currentTimeMillis();
        CustomEvent first = new CustomEvent("sessions", "open", false, null, 0);
        ArrayList<BaseEvent> out = handle(first, t, true);
        LaunchEvent background = (LaunchEvent) out.get(0);
        assertTrue(background.isBackground);
        assertEquals(0, background.isFirstLaunch);
        // A first event that is not a page starts a background session; the launch gets index 1001
        // and the event 1002, so the launch is counted first.
        assertEquals(1001, background.teaEventIndex);
        assertEquals(1002, first.teaEventIndex);
        assertEquals(background.sessionId, first.sessionId);

        // Back to the foreground: a new session whose launch is the first foreground one.
        PageEvent home = page("Home", -1, false);
        // One second later a shown page starts the foreground session.
        out = handle(home, t + 1000, true);
        LaunchEvent foreground = (LaunchEvent) out.get(0);
        assertFalse(foreground.isBackground);
        assertEquals(1, foreground.isFirstLaunch);
        assertNotEquals(background.sessionId, foreground.sessionId);
        // The foreground launch sets session_order to 1 and is_first_time_launch to 0.
        assertEquals(1, sdk.config.sessionPrefs.getInt("session_order", 0));
        assertEquals(0, sdk.config.appPrefs.getInt("is_first_time_launch", 1));

        // Inside the session: no new one; a page shown right after the previous one refers to it.
        handle(page("Home", 2000, false), t + 3000, false);
        PageEvent detail = page("Detail", -1, false);
        // Home's page event at t+3000 is the last one before Detail, so Detail takes Home as its
        // referrer and stays in the foreground session.
        handle(detail, t + 3200, false);
        assertEquals("Home", detail.referrerPage);
        assertEquals(foreground.sessionId, detail.sessionId);

        // A pause longer than session_interval (30 s) starts the next session.
        handle(page("Detail", 1000, true), t + 4200, false);
        // 35.8 s pass between the backgrounded page at t+4200 and this event at t+40000, so
        // handleEvent reports a new session.
        out = handle(new CustomEvent("sessions", "later", false, null, 0), t + 40000, true);
        LaunchEvent next = (LaunchEvent) out.get(0);
        assertNotEquals(foreground.sessionId, next.sessionId);
        // The last page left the app in the background, so the new launch is a background one.
        assertTrue(next.isBackground);
    }

    @Test
    public void abVersionsOfEventAndHeaderAreMerged() {
        sdk.setHeaderInfo("ab_sdk_version", "1,2");
        CustomEvent event = new CustomEvent("sessions", "ab", false, null, 0);
        event.abSdkVersion = "2,3";
        handle(event, System.currentTimeMillis(), true);
        // Header 1,2 and event 2,3 merge in order, with 2 kept once.
        assertEquals("1,2,3", event.abSdkVersion);
    }
}
