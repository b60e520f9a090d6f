package com.bytedance.sdk.openadsdk.za.dk.yp.dk;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o00000oO.OooOOO;

/**
 * Sends listener events through a Bridge by method id. Each id matches a case in the full-screen
 * video listener bridge, for example 131105 for onSkippedVideo.
 */
public class dk {

    private final Bridge dk_4;

    public dk(Bridge bridge) {
        // Falls back to OooOOO.OooO0Oo so dk_4 is never null.
        dk_4 = bridge == null ? OooOOO.OooO0Oo : bridge;
    }

    public void a() {
        final OooOOO valueSet = OooOOO.OooO0O0(0);
        dk_4.call(131105, valueSet.OooOOO0(), Void.class);
    }

    public void dk() {
        final OooOOO valueSet = OooOOO.OooO0O0(0);
        dk_4.call(131101, valueSet.OooOOO0(), Void.class);
    }

    public void kt() {
        final OooOOO valueSet = OooOOO.OooO0O0(0);
        dk_4.call(131104, valueSet.OooOOO0(), Void.class);
    }

    public void v() {
        final OooOOO valueSet = OooOOO.OooO0O0(0);
        dk_4.call(131103, valueSet.OooOOO0(), Void.class);
    }

    public void yp() {
        final OooOOO valueSet = OooOOO.OooO0O0(0);
        dk_4.call(131102, valueSet.OooOOO0(), Void.class);
    }
}
