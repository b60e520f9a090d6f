/*
 * Checks that EventUploadQueue keeps only events whose log_type the server's config samples, and
 * that it sends them as one batch. The config for aid 4001 samples ensure and not block, so of the
 * three enqueued events only e1 and e2 are queued. uploadPendingEvents then posts them under data,
 * with a per-event header under all_data and a shared header, and empties the queue.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnevan.insight.MonitorCrash;
import com.bytedance.sdk.commonsdk.biz.proguard.core.CrashTestEnv;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashEnvironment;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.Npth2;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class EventUploadQueueTest {

    @Test
    public void sampledEventsGoOutAsOneBatchAndUnsampledOnesAreDropped() throws Exception {
        Application app = CrashTestEnv.reset();
        UploadServer server = CrashTestEnv.server();
        server.setConfig("4001", new JSONObject().put("log_type", new JSONObject().put("ensure", 1).put("block", 0)));
        MonitorCrash crash = CrashTestEnv.monitor(app, "4001", "com.example");
        // The filter below depends on sampling, so the test waits until isSampled reports ensure
        // as sampled before it enqueues anything.
        assertTrue(CrashTestEnv.await(() -> CrashEnvironment.isSampled(crash, "ensure")));
        Npth2.initialized = true;

        for (String[] event : new String[][]{{"ensure", "e1"}, {"block", "b1"}, {"ensure", "e2"}}) {
            CrashReportEntry entry = new CrashReportEntry().put("log_type", event[0]).put("data", event[1]);
            EventUploadQueue.enqueueInContext(crash, entry);
        }
        // This polls, rather than checking at once, until the queue for this MonitorCrash holds
        // two events; the block event is never added.
        assertTrue(CrashTestEnv.await(() -> EventUploadQueue.queues.containsKey(crash)
                && EventUploadQueue.queues.get(crash).size() == 2));
        EventUploadQueue.getInstance().uploadPendingEvents();

        // The batch is taken as the latest report the server received.
        JSONObject batch = server.reports.get(server.reports.size() - 1);
        assertEquals("e1", batch.getJSONArray("data").getJSONObject(0).getString("data"));
        assertEquals("e2", batch.getJSONArray("data").getJSONObject(1).getString("data"));
        assertEquals(2, batch.getJSONArray("data").length());
        assertEquals("4001", batch.getJSONArray("all_data").getJSONObject(0).getJSONObject("header").getString("aid"));
        assertEquals("Android", batch.getJSONObject("header").getString("os"));
        assertTrue(EventUploadQueue.queues.get(crash).isEmpty());
    }
}
