package com.bytedance.sdk.commonsdk.biz.proguard.core;

import android.os.Trace;

/**
 * Named systrace sections around the init steps.
 */
public final class TraceSection {
    public static void begin(String name) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    public static void end() {
        Trace.endSection();
    }
}
