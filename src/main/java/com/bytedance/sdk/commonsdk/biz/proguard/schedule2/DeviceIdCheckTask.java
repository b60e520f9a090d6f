/*
 * Polls for a device id and stores it once one is available. Each run first returns if the id
 * store already reports the id as ready. Otherwise it reads the id from the device info. If that
 * id is empty or "0", the task posts itself again after its interval; if not, it saves the id to
 * the store. The first run comes from RepeatableTask.schedule(), and every later run comes only
 * from the repost in this method.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.schedule2;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;

public class DeviceIdCheckTask extends RepeatableTask {

    public DeviceIdCheckTask(Handler handler, long initialDelay, long interval) {
        super(handler, initialDelay, interval);
    }

    @Override
    public void run() {
        String TAG = "[DeviceIdTask]";
        // This is checked first, so a run that was already queued before the id was stored does no
        // further work.
        if (AppContext.getDeviceIdStore().isDeviceIdReady()) {
            ErrorTracker.log(TAG + " did is done, stop check.");
            return;
        }

        String did = AppContext.getDeviceInfo().getDeviceId();
        // "0" counts as a missing device id, so the check is repeated
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            // With the 15,000 ms interval set by ScheduleTaskManager, a missing id is checked
            // again every 15 seconds until a real one appears.
            scheduleDelayed(getInterval());
            ErrorTracker.log(TAG + " did is null, continue check.");
        } else {
            // No run is posted on this branch, so polling stops once a real id is saved.
            AppContext.getDeviceIdStore().setDeviceId(did);
            ErrorTracker.log(TAG + " did is " + did);
        }
    }
}
