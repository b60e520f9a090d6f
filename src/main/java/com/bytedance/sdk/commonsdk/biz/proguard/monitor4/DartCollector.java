/*
 * Collects Dart crash reports with the base steps and default switches, so app info, activity
 * track and custom data are included. finishCollect then builds a Header from the context by a
 * fixed call sequence and attaches it. It also passes the header and the DART type to
 * CollectorHelper.fillCommonInfo.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CollectorHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

public class DartCollector extends BaseCrashCollector {
    public DartCollector(final Context context, final ActivityTracker activityTracker, final BatteryLevelReader batteryLevelReader) {
        super(CrashType.DART, context, activityTracker, batteryLevelReader);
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
        header.OooOOo0();
        // The header is attached to the entry before fillCommonInfo is called, and that call also
        // receives the header directly.
        finishCollect.setHeader(header);
        CollectorHelper.fillCommonInfo(finishCollect, header, this.crashType);
        return finishCollect;
    }
}
