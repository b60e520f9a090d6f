/*
 * Collects BLOCK reports with the base steps. shouldCollectHeader is false, so step 5 adds no app
 * info; the activity track stays on and extras stay off. finishCollect runs the onCollectHeader
 * hook and then CollectorHelper.fillCommonInfo with a null header, unlike DartCollector, which
 * passes one.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CollectorHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

public class BlockCollector extends BaseCrashCollector {
    public BlockCollector(final Context context, final ActivityTracker activityTracker, final BatteryLevelReader batteryLevelReader) {
        super(CrashType.BLOCK, context, activityTracker, batteryLevelReader);
    }

    @Override
    public CrashReportEntry finishCollect(final CrashReportEntry crashReportEntry) {
        final CrashReportEntry finishCollect = super.finishCollect(crashReportEntry);
        // The hook is empty in the base class, so this adds nothing unless a subclass of
        // BlockCollector overrides it.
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
        return true;
    }

    @Override
    public boolean shouldCollectHeader() {
        return false;
    }
}
