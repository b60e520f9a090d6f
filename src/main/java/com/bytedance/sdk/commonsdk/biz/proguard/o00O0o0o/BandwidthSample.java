/*
 * Holds one bandwidth measurement with a source and start and end times in milliseconds.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o0o;

public class BandwidthSample {
    public String source = "";
    /**
     * bandwidth, startMs and endMs start at -1; bandwidth has no setter, so it changes only by
     * direct field assignment.
     */
    public float bandwidth = -1;
    public long startMs = -1;
    public long endMs = -1;
    public void setStartMs(long startMs) {
        this.startMs = startMs;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setEndMs(long endMs) {
        this.endMs = endMs;
    }
}
