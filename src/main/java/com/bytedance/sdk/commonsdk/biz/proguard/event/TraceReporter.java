package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.util.Log;

import com.bytedance.sdk.commonsdk.biz.proguard.log.LogManager;
import com.bytedance.sdk.commonsdk.biz.proguard.trace.Tracer;

/**
 * Writes the AppLog SDK's own traces (session starts …) to the debug log.
 */
public final class TraceReporter {
    public static void report(String name, Tracer.DataProvider provider) {
        LogManager.getDefaultLogger().log(Log.DEBUG, "trace {}: {}", name, provider.provide());
    }
}
