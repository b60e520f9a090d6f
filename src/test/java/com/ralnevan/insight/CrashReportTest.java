/*
 * Checks how CrashReport decides which stack frames belong to the app. filterStackTrace returns
 * the index range of frames whose class lies in a monitored package, with end exclusive.
 * EventConfig.collectEvents attributes the throwable only to the monitor whose package matches.
 * filterLines applies the same test to plain text lines, and can also claim lines when
 * checkCurrentPage is on and a tracked page is in front. The frame helper builds elements that
 * differ only in class name.
 */
package com.ralnevan.insight;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.core.CrashTestEnv;
import com.bytedance.sdk.commonsdk.biz.proguard.model.EventConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor4.ActivityTracker;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    public static class PageActivity extends Activity {
    }

    private static StackTraceElement frame(String className) {
        return new StackTraceElement(className, "run", "F.java", 1);
    }

    @Test
    public void stackLinesAreClaimedByTheAppsPackagesOrByItsCurrentPage() throws Exception {
        Application app = CrashTestEnv.reset();
        // Two monitors with different ids and packages; only the first one's package appears in
        // the stack below.
        MonitorCrash crash = CrashTestEnv.monitor(app, "7001", "com.example");
        CrashTestEnv.monitor(app, "7002", "org.other");
        CrashReport report = new CrashReport(crash);
        Throwable e = new Throwable();
        e.setStackTrace(new StackTraceElement[]{frame("android.os.Handler"), frame("com.example.A"),
                frame("com.example.B"), frame("java.lang.Thread")});

        // Frames 1 and 2 are com.example classes, so the claimed range starts at 1 and ends at 3,
        // one past the last match.
        assertEquals("[{\"start\":1,\"end\":3}]", report.filterStackTrace(e.getStackTrace(), e).toString());
        JSONArray claims = EventConfig.collectEvents(e, Thread.currentThread(), app.getFilesDir());
        assertEquals(1, claims.length());
        // Only monitor 7001 claims the throwable, so the org.other monitor gets no event.
        assertEquals("7001", claims.getJSONObject(0).getJSONObject("header").getString("aid"));

        String[] lines = {"at android.os.Looper.loop", "at java.lang.Thread.run"};
        // Neither line is in a monitored package and the current-page check is off, so nothing is
        // claimed.
        assertEquals(0, report.filterLines(lines).length());
        crash.mConfig.packageNames = new String[]{"com.ralnevan.insight"};
        crash.mConfig.checkCurrentPage = true;
        // The tracker is obtained before the activity is set up, so the page is created while the
        // tracker exists.
        ActivityTracker.getInstance();
        Robolectric.buildActivity(PageActivity.class).setup();
        assertEquals("[{\"start\":0,\"end\":2}]", report.filterLines(lines).toString());
        crash.mConfig.packageNames = null;
        // Even with packageNames cleared, both lines are still claimed, so the current-page check
        // works on its own.
        assertEquals("[{\"start\":0,\"end\":2}]", report.filterLines(lines).toString());
    }
}
