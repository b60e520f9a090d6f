/*
 * Builds the periodic tasks at construction, at present one DeviceIdTask with no initial delay and
 * a 15000 ms retry interval, all on the caller's Handler. runAll then schedules each task. A
 * throwable from one schedule call is ignored, so later tasks are still scheduled.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.schedule;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleTaskManager {

    public List<DelayedTask> tasks;

    public ScheduleTaskManager(Handler handler, Context context) {
        // Each task re-posts itself, so runAll needs calling only once to start the cycles.
        tasks = new ArrayList<DelayedTask>(3);
        tasks.add(new DeviceIdTask(handler, 0L , 15000L));
    }

    public static ScheduleTaskManager create(Handler hander, Context context) {
        return new ScheduleTaskManager(hander, context);
    }

    public void runAll() {
        ErrorTracker.log("[ScheduleTaskManager] execute, task size=" + tasks.size());
        for (DelayedTask task : tasks) {
            try {
                task.schedule();
            } catch (Throwable ignored) {

            }
        }
    }

}
