/*
 * Describes one quality change with a reason, bitrate, width, height and extra info, filled
 * through setters.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o0o;

public class QualityChange {
    /**
     * reason starts as an empty string, while info starts as null until setInfo is called.
     */
    public String reason = "";
    public int bitrate;
    public int width;
    public int height;
    public String info;
    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
