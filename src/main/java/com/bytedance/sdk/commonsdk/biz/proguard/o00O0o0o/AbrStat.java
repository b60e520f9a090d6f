/*
 * A read-only view of one timestamped bitrate and level entry, whose public fields are written
 * directly.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o0o;

public class AbrStat {
    public long timestamp;
    public int bitrate;
    public int level;
    public long getTimestamp() {
        return timestamp;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getLevel() {
        return level;
    }
}
