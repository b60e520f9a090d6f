/*
 * Tests the singleton that runs posted tasks on a background handler thread at offsets timed from
 * the start of a main-looper dispatch. The test writes the dispatch start and end lines into the
 * main looper's printer by hand and steps the worker looper's clock between them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Printer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LooperMonitorTest {

    @Test
    public void tasksRunAtTheirOffsetsAfterAMainLooperDispatchStarts() {
        List<String> ran = Collections.synchronizedList(new ArrayList<String>());
        LooperMonitor monitor = LooperMonitor.getInstance();
        monitor.postDelayedTask(0, () -> ran.add("start"));
        monitor.postDelayedTask(100, () -> ran.add("100ms"));
        // First run at 200 ms, at most 2 runs, 100 ms apart, so the second would fall at 300 ms.
        monitor.postRepeatedTask(200, () -> ran.add("repeat"), 2, 100);
        // An offset of Integer.MAX_VALUE cannot come due within this test, yet the task runs after
        // the dispatch ends.
        monitor.postDelayedTask(Integer.MAX_VALUE, () -> ran.add("finish"));
        ShadowLooper worker = shadowOf(BackgroundHandler.getThread().getLooper());
        // The main looper logs each dispatch through the printer the monitor installed.
        Printer mainLooperLog = ReflectionHelpers.getField(Looper.getMainLooper(), "mLogging");

        // The start line opens a dispatch. idle runs the 0 ms task, and the two 100 ms steps run
        // the 100 ms task and then the first repeat.
        mainLooperLog.println(">>>>> Dispatching to Handler (android.os.Handler) {1} null: 0");
        worker.idle();
        worker.idleFor(100, TimeUnit.MILLISECONDS);
        worker.idleFor(100, TimeUnit.MILLISECONDS);
        mainLooperLog.println("<<<<< Finished to Handler (android.os.Handler) {1} null");
        worker.idleFor(200, TimeUnit.MILLISECONDS);

        // The dispatch ended before the 300 ms repeat was due, so that one is skipped.
        assertEquals(Arrays.asList("start", "100ms", "repeat", "finish"), ran);
        // Bit 32 of the shared BitFlags.flags is set once the monitor has run.
        assertTrue((BitFlags.flags.get() & 32L) != 0);
    }
}
