/*
 * Collects custom Java crash reports with every base step and switch at its default, so app info,
 * activity track and custom data are included and extras are not. Its only change is in
 * finishCollect, which attaches a Header built from the context. Unlike DartCollector, it does not
 * call CollectorHelper.fillCommonInfo.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

@Deprecated
public class CustomJavaCollector extends BaseCrashCollector {
    public CustomJavaCollector(final Context context, final ActivityTracker activityTracker, final BatteryLevelReader batteryLevelReader) {
        super(CrashType.CUSTOM_JAVA, context, activityTracker, batteryLevelReader);
    }

    @Override
    public CrashReportEntry finishCollect(final CrashReportEntry crashReportEntry) {
        final CrashReportEntry finishCollect = super.finishCollect(crashReportEntry);
        final Header header = Header.OooO00o(this.context);
        Header.OooO0OO(header);
        Header.OooO0oo(header);
        header.OooOO0O();
        header.OooOOO0();
        header.OooOOOO();
        finishCollect.setHeader(header);
        return finishCollect;
    }
}
