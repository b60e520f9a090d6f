/*
 * Builds JAVA crash reports, and other types through subclasses. The base collector's
 * finishCollect runs first, so its fields are already on the entry. A Header is then built from
 * the context, put through the calls below, attached to the entry and handed to
 * CollectorHelper.fillCommonInfo.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CollectorHelper;

/**
 * Collector for JAVA reports: every base step, then the full header (common params, user, app,
 * device, runtime and process).
 */
public class JavaCollector extends BaseCrashCollector {
    public JavaCollector(final Context context, final ActivityTracker activityTracker, final BatteryLevelReader batteryLevelReader) {
        this(CrashType.JAVA, context, activityTracker, batteryLevelReader);
    }

    /**
     * Protected so that subclasses such as NativeCollector can pass their own crash type and reuse
     * this collection path.
     */
    protected JavaCollector(final CrashType crashType, final Context context, final ActivityTracker activityTracker, final BatteryLevelReader batteryLevelReader) {
        super(crashType, context, activityTracker, batteryLevelReader);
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
        // The header is set on the entry before fillCommonInfo, which receives both the entry and
        // the header together with the crash type.
        finishCollect.setHeader(header);
        CollectorHelper.fillCommonInfo(finishCollect, header, this.crashType);
        return finishCollect;
    }
}
