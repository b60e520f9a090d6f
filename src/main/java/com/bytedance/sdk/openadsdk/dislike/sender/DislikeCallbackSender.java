package com.bytedance.sdk.openadsdk.dislike.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o00000oO.OooOOO;

public class DislikeCallbackSender {
    private final Bridge bridge;

    public DislikeCallbackSender(Bridge bridge) {
        // A null bridge falls back to OooOOO.OooO0Oo, so the sends below never dereference null.
        if (bridge == null) {
            bridge = OooOOO.OooO0Oo;
        }

        this.bridge = bridge;
    }

    public void sendShow() {
        OooOOO cache = OooOOO.OooO0O0(0);
        this.bridge.call(244101, cache.OooOOO0(), Void.class);
    }

    public void sendCancel() {
        OooOOO cache = OooOOO.OooO0O0(0);
        this.bridge.call(244103, cache.OooOOO0(), Void.class);
    }

    public void sendSelected(int position, String value, boolean enforce) {
        // Slots 0 to 2 hold position, value and enforce, the order DislikeCallbackBridge reads for
        // 244102.
        OooOOO cache = OooOOO.OooO0O0(3);
        cache.OooO0o0(0, position);
        cache.OooO(1, value);
        cache.OooOO0(2, enforce);
        this.bridge.call(244102, cache.OooOOO0(), Void.class);
    }
}
