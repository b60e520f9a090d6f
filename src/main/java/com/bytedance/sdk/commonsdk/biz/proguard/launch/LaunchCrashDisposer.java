package com.bytedance.sdk.commonsdk.biz.proguard.launch;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.JavaCrashDisposer;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A crash during launch is reported as LAUNCH: its entry, with the stack under "stack", goes in a
 * "data" array next to the header.
 */
public class LaunchCrashDisposer extends JavaCrashDisposer {
    public LaunchCrashDisposer(Context context) {
        super(context, CrashType.LAUNCH);
    }

    @Override
    protected JSONObject toReport(CrashReportEntry entry) {
        JSONObject launch = entry.getJson();
        JSONObject report = new JSONObject();
        try {
            launch.put("stack", launch.remove("data"));
            report.put("header", launch.remove("header"));
            report.put("data", new JSONArray().put(launch));
        } catch (Throwable ignored) {
        }
        return report;
    }
}
