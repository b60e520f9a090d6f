package com.bytedance.sdk.commonsdk.biz.proguard.util;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

public final class CollectorHelper {

    /**
     * Marks the report with its type as log_type (what the event queue samples on) and attaches
     * the header when the report has none yet.
     */
    public static void fillCommonInfo(CrashReportEntry entry, Header header, CrashType type) {
        entry.put("log_type", type.getName());
        if (header != null && entry.getHeader() == null) {
            entry.setHeader(header);
        }
    }
}
