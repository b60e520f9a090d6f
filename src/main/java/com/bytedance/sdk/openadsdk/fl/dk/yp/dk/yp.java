package com.bytedance.sdk.openadsdk.fl.dk.yp.dk;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o00000oO.OooOOO;

public class yp {
    private final Bridge dk_4;

    public yp(Bridge bridge) {
        this.dk_4 = bridge != null ? bridge : OooOOO.OooO0Oo;
    }

    /**
     * Sends the countdown as an int in slot 0 under id 163101.
     */
    public void dk(int countDown) {
        OooOOO builder = OooOOO.OooO0O0(1);
        builder.OooO0o0(0, countDown);
        dk_4.call(163101, builder.OooOOO0(), Void.class);
    }
}
