/*
 * Collects ENSURE reports with all three base switches off, so the steps add no app info, no
 * activity track and no extras; patch info and custom data are still collected in step 1.
 * finishCollect then runs onCollectHeader and CollectorHelper.fillCommonInfo with a null header,
 * the same as BlockCollector.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CollectorHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

public class EnsureCollector extends BaseCrashCollector {
    public EnsureCollector(final Context context, final ActivityTracker activityTracker, final BatteryLevelReader batteryLevelReader) {
        super(CrashType.ENSURE, context, activityTracker, batteryLevelReader);
    }

    @Override
    public CrashReportEntry finishCollect(final CrashReportEntry crashReportEntry) {
        final CrashReportEntry finishCollect = super.finishCollect(crashReportEntry);
        this.onCollectHeader(finishCollect);
        CollectorHelper.fillCommonInfo(finishCollect, null, this.crashType);
        return finishCollect;
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public boolean shouldCollectPatch() {
        return false;
    }

    @Override
    public boolean shouldCollectHeader() {
        return false;
    }
}
