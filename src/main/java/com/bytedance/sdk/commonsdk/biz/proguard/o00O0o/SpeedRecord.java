/*
 * A changeable speed record holding start and end times, a byte count, a URL and a state, and
 * implementing ISpeedRecordOld.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;

public class SpeedRecord implements ISpeedRecordOld {
    public long startTime;
    public long endTime;
    public long bytes;
    /**
     * url starts as an empty string and state as 0; neither field has a getter here, so callers
     * read them directly.
     */
    public String url = "";
    public int state = 0;

    /**
     * Start and end times are stored as given; no setter checks that endTime is not before
     * startTime.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public long getBytes() {
        return bytes;
    }
}
