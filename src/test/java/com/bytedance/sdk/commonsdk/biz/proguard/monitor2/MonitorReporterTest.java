/*
 * Checks the backoff of a MonitorReporter whose transport always answers with status -1. The first
 * failed send sets a 30-second collect delay, and that delay blocks the next submit. errorDelay
 * then doubles up to a cap of 300000 ms, a server delay given in seconds overrides it, and reset
 * clears it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigReader;
import com.bytedance.sdk.commonsdk.biz.proguard.core.CrashTestEnv;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MonitorReporterTest {

    @Test
    public void failedSendsBackOffInStepsAndNothingIsSentDuringTheDelay() throws Exception {
        Application app = CrashTestEnv.reset();
        AtomicInteger sends = new AtomicInteger();
        LogRegistry.registerTransport("8001", (url, logs) -> {
            sends.incrementAndGet();
            SendResult offline = new SendResult();
            offline.statusCode = -1;
            return offline;
        });
        ConfigReader.setHeader("8001", new JSONObject());
        MonitorReporter reporter = new MonitorReporter(app, "8001");

        assertFalse(reporter.submitLog("{}"));
        assertFalse(reporter.submitLog("{}"));
        // Only one send happens, because the second submit falls inside the delay that the first
        // failure set.
        assertEquals(1, sends.get());
        assertEquals(30000L, reporter.getCollectDelay());

        // Each increase doubles the delay, starting from 30000 ms. After 240000 the next value,
        // 480000, is over the cap, so the delay stays at 300000.
        for (long step : new long[]{60000L, 120000L, 240000L, 300000L, 300000L}) {
            reporter.increaseErrorBackoff();
            assertEquals(step, reporter.errorDelay);
        }
        reporter.setServerDelay(3600);
        // setServerDelay takes seconds, so 3600 becomes 3600000 ms.
        assertEquals(3600000L, reporter.getCollectDelay());
        reporter.reset();
        assertEquals(0L, reporter.getCollectDelay());
    }
}
