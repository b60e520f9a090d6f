package com.bytedance.sdk.openadsdk.mediation.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o00000oO.OooOOO;
import com.bytedance.sdk.openadsdk.mediation.handler.MediationListenerHandler;

public class MediationListenerSender {
    private final Bridge bridge;

    public MediationListenerSender(Bridge bridge) {
        // A null bridge falls back to OooOOO.OooO0Oo, so both calls below never dereference null.
        if (bridge == null) {
            bridge = OooOOO.OooO0Oo;
        }

        this.bridge = bridge;
    }

    public void registerHandler(String name, MediationListenerHandler handler) {
        OooOOO cache = OooOOO.OooO0O0(2);
        cache.OooO(0, name);
        cache.OooO0oo(1, handler);
        this.bridge.call(270026, cache.OooOOO0(), Void.class);
    }

    public void sendResult(int code, String message) {
        // The code goes in slot 0 and the message in slot 1, in argument order.
        OooOOO cache = OooOOO.OooO0O0(2);
        cache.OooO0o0(0, code);
        cache.OooO(1, message);
        this.bridge.call(270027, cache.OooOOO0(), Void.class);
    }
}
