package com.bytedance.sdk.openadsdk.mediation.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o00000oO.OooOOO;

public class MediationCloseSender {
    private final Bridge bridge;

    public MediationCloseSender(Bridge bridge) {
        // A null bridge falls back to OooOOO.OooO0Oo, so sendCode never needs a null check.
        if (bridge == null) {
            bridge = OooOOO.OooO0Oo;
        }

        this.bridge = bridge;
    }

    public void sendCode(int code) {
        OooOOO cache = OooOOO.OooO0O0(1);
        cache.OooO0o0(0, code);
        this.bridge.call(270025, cache.OooOOO0(), Void.class);
    }
}
