/*
 * Only changes the crash type to NATIVE; finishCollect is inherited, so native reports go through
 * the same base steps and header as JAVA ones.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor4;

import android.content.Context;

import com.ralnevan.insight.CrashType;

/**
 * Collector for NATIVE reports, built like JAVA ones.
 */
public class NativeCollector extends JavaCollector {
    public NativeCollector(final Context context, final ActivityTracker activityTracker, final BatteryLevelReader batteryLevelReader) {
        super(CrashType.NATIVE, context, activityTracker, batteryLevelReader);
    }
}
