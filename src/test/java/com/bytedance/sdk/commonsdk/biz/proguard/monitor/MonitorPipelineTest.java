/*
 * Drives the monitor upload path from start to finish against a local UploadServer. Events are
 * added to a MonitorReporter, flushed into an SDKMonitor, stored in the LogDatabase, and uploaded
 * when the shared timer ticks. The helper start sets the server's answer, clears earlier logs, and
 * then advances the timer looper so the upload runs without real waiting. One test checks that a
 * success answer leaves no stored rows. The other checks that a "drop data" answer stops
 * collection and uploading while the rows stay.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.bytedance.framwork.core.apm.SDKMonitor;
import com.bytedance.sdk.commonsdk.biz.proguard.core.CrashTestEnv;
import com.bytedance.sdk.commonsdk.biz.proguard.report.ApiEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.report.MonitorReporter;
import com.bytedance.sdk.commonsdk.biz.proguard.report.ServiceEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.timer.SharedTimer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class MonitorPipelineTest {

    /**
     * Returns the monitor after one service event and one API event have been flushed and the
     * timer has moved one tick; serverMessage decides how the server answers the upload.
     */
    private SDKMonitor start(Application app, String aid, String serverMessage) throws Exception {
        UploadServer server = CrashTestEnv.server();
        server.setMonitorAnswer(serverMessage, 0);
        server.monitorLogs.clear();
        SDKMonitor monitor = new SDKMonitor(app, aid, new JSONObject().put("aid", aid).put("os", "Android"));
        MonitorReporter reporter = new MonitorReporter();
        reporter.addServiceEvent(new ServiceEvent("launch", 0, new JSONObject().put("scene", "cold"),
                new JSONObject().put("cost", 350), null, null, 1L));
        reporter.addApiEvent(new ApiEvent("api_error", 2L, 120, "https://api.example/a", "api.example", "timeout", 504, null));
        reporter.flush(monitor);
        // The timer runs on its own looper, so the test drives it through its shadow. idle runs
        // the work already queued, and idleFor moves one tick ahead so the scheduled upload fires.
        ShadowLooper timer = shadowOf(SharedTimer.getInstance().getHandler().getLooper());
        timer.idle();
        timer.idleFor(SharedTimer.TICK_MILLIS, TimeUnit.MILLISECONDS);
        return monitor;
    }

    @Test
    public void monitorEventsAreBufferedStoredInSqliteAndUploadedOnTheTimer() throws Exception {
        Application app = CrashTestEnv.reset();
        UploadServer server = CrashTestEnv.server();

        start(app, "2001", "success");

        // The upload happens away from the test thread, so the test polls until both logs have
        // arrived.
        assertTrue(CrashTestEnv.await(() -> server.monitorLogs.size() == 2));
        JSONObject service = server.monitorLogs.get(0);
        assertEquals("service_monitor", service.getString("log_type"));
        assertEquals("launch", service.getJSONObject("payload").getString("service"));
        assertEquals(350, service.getJSONObject("payload").getJSONObject("metric").getInt("cost"));
        assertEquals("2001", service.getJSONObject("header").getString("aid"));
        assertEquals("api_error", server.monitorLogs.get(1).getString("log_type"));
        // After a successful upload, no rows remain in the database for this aid.
        assertEquals(0, LogDatabase.getInstance(app).queryCount("2001"));
    }

    @Test
    public void dropDataAnswerStopsCollectingAndKeepsTheRows() throws Exception {
        Application app = CrashTestEnv.reset();

        SDKMonitor monitor = start(app, "2002", "drop data");

        assertTrue(CrashTestEnv.await(() -> monitor.logBuffer.disabled));
        assertFalse(monitor.uploader.enabled);
        // After the drop answer the uploader is expected to hold an expiry of 300000 ms, which is
        // five minutes.
        assertEquals(300000L, monitor.uploader.expireMillis);
        // Both events stay stored, and none of them reached the server.
        assertEquals(2, LogDatabase.getInstance(app).queryCount("2002"));
        assertEquals(0, CrashTestEnv.server().monitorLogs.size());
    }
}
