package com.bytedance.sdk.commonsdk.biz.proguard.model;

/**
 * A named range of frames of a Lottie composition ("markers" entry).
 */
public class Marker {
    public final String name;
    public final float startFrame;
    public final float durationFrames;

    public Marker(String name, float startFrame, float durationFrames) {
        this.name = name;
        this.startFrame = startFrame;
        this.durationFrames = durationFrames;
    }
}
