/*
 * A changeable bitrate decision with level, tag, size, frame rate, bitrate and message, set
 * through setters or public fields.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o0o;

public class AbrDecision {
    public int level;
    /**
     * tag starts as an empty string, while message starts as null until setMessage is called.
     */
    public String tag = "";
    public int width;
    public int height;
    public int fps;
    public int bitrate;
    public String message;
    public void setLevel(int level) {
        this.level = level;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }
}
