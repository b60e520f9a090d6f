/*
 * Collects ANR crash data. The base collector fills the entry first, then a header built from the
 * context is passed through the Header calls in a fixed order and attached. The entry is then
 * completed with the process name and the common info for the ANR crash type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CollectorHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ProcessUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

/**
 * <p>
 *     用于收集 anr 崩溃信息
 * </p>
 *
 */
public class AnrReporter extends BaseCrashCollector {
    public AnrReporter(Context context, ActivityTracker activityMonitor, BatteryLevelReader batteryLevelReader) {
        super(CrashType.ANR, context, activityMonitor, batteryLevelReader);
    }

    @Override
    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public CrashReportEntry finishCollect(CrashReportEntry entry) {
        // The ANR-specific fields are added to the entry that the base class returns, not to the
        // argument.
        entry = super.finishCollect(entry);
        Header header = Header.OooO00o(context);
        Header.OooO0OO(header);
        Header.OooO0oo(header);
        header.OooOO0O();
        header.OooOOO0();
        header.OooOOOO();
        entry.setHeader(header);
        entry.put("process_name", ProcessUtils.getProcessName(context));
        CollectorHelper.fillCommonInfo(entry, header, crashType);
        return entry;
    }
}
