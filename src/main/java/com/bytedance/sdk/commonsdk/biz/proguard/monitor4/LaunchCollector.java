/*
 * Collects LAUNCH reports by building a Header alongside the base steps: each step first runs the
 * base step and then adds its part of the header. Step 0 creates the header and stores it on the
 * entry, and steps 1, 2 and 5 read it back with getHeader, so they rely on receiving the entry
 * that step 0 filled. Steps 3 and 4 add nothing to the header, and finishCollect is not
 * overridden.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.device.DeviceIdProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CollectorHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

public class LaunchCollector extends BaseCrashCollector {
    public LaunchCollector(final Context context, final ActivityTracker activityTracker, final BatteryLevelReader batteryLevelReader) {
        super(CrashType.LAUNCH, context, activityTracker, batteryLevelReader);
    }

    @Override
    public CrashReportEntry collectStep(final int step, final CrashReportEntry crashReportEntry) {
        final CrashReportEntry collectStep = super.collectStep(step, crashReportEntry);
        switch (step) {
            case 0: {
                final Header header = Header.OooO00o(this.context);
                header.OooOO0O();
                collectStep.setHeader(header);
                // Common info is filled in step 0, right after the header is created, rather than
                // in finishCollect as in the other collectors.
                CollectorHelper.fillCommonInfo(collectStep, header, this.crashType);
                break;
            }
            case 1: {
                final Header header = collectStep.getHeader();
                header.OooOOO0();
                header.OooOOOO();
                break;
            }
            case 2: {
                final Header header = collectStep.getHeader();
                Header.OooO0OO(header);
                // The device id goes under "launch_did". Any failure, including getting the id, is
                // ignored so that step 2 still completes.
                try {
                    collectStep.getHeader().OooOOoo().put("launch_did", (Object) DeviceIdProvider.getInstance(this.context).getDeviceId());
                }
                catch (Throwable ignored) {}
                break;
            }
            case 5: {
                Header.OooO0oo(collectStep.getHeader());
                break;
            }
        }
        return collectStep;
    }
}
