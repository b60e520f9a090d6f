/*
 * Builds the repeating tasks for the current process and starts them together. The constructor
 * adds a DeviceIdCheckTask only in the main process, so in other processes the list stays empty
 * and executeTasks schedules nothing. executeTasks schedules each task and swallows any throwable,
 * so one failing task does not stop the rest.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.schedule2;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.commonsdk.biz.proguard.util.ProcessUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleTaskManager {

    public List<RepeatableTask> tasks = new ArrayList<>(3);

    public static ScheduleTaskManager create(Handler handler, Context context) {
        return new ScheduleTaskManager(handler, context);
    }

    public ScheduleTaskManager(Handler handler, Context context) {
        if (ProcessUtils.isMainProcess(context)) {
            // No initial delay, and 15 * 1000L = 15,000 ms between checks while the id is missing.
            tasks.add(new DeviceIdCheckTask(handler, 0, 15 * 1000L));
        }
    }

    public void executeTasks() {
        ErrorTracker.log("[ScheduleTaskManager] execute, task size="
                + tasks.size());
        for (RepeatableTask task : tasks) {
            try {
                task.schedule();
            } catch (Throwable t) {
            }
        }
    }

}
