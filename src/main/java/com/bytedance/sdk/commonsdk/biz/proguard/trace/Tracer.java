package com.bytedance.sdk.commonsdk.biz.proguard.trace;

public final class Tracer {
    /**
     * Builds a trace's data only when the trace is written.
     */
    public interface DataProvider {
        Object provide();
    }
}
