package com.bytedance.sdk.commonsdk.biz.proguard.schedule;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.device.SdkState;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ErrorTracker;

/**
 * Polls the reporter for a device id and passes the first usable one to the
 * processor.
 */
public class DeviceIdTask extends DelayedTask {

    public DeviceIdTask(Handler handler, long delayMillis, long interval) {
        super(handler, delayMillis, interval);
    }

    @Override
    public void run() {
        final String did = SdkState.getReporter().getDeviceId();
        // Keep polling until a real device id is available
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            scheduleAfter(getIntervalMillis());
            ErrorTracker.log("[DeviceIdTask] did is null, continue check.");
            return;
        }
        // There is no reschedule after success, so the id is set once per scheduling.
        SdkState.getProcessor()
                .setDeviceId(did);
        ErrorTracker.log("[DeviceIdTask] did is " + did);
    }
}
