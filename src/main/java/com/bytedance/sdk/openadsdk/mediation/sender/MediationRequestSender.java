package com.bytedance.sdk.openadsdk.mediation.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o00000oO.OooOOO;
import com.bytedance.sdk.openadsdk.mediation.handler.MediationRequestHandler;

public class MediationRequestSender {
    private final Bridge bridge;

    public MediationRequestSender(Bridge bridge) {
        // A null bridge falls back to OooOOO.OooO0Oo, so the calls below never dereference null.
        if (bridge == null) {
            bridge = OooOOO.OooO0Oo;
        }

        this.bridge = bridge;
    }

    public void registerListener(String name, MediationRequestHandler handler) {
        // Slot 0 carries the name and slot 1 the handler.
        OooOOO cache = OooOOO.OooO0O0(2);
        cache.OooO(0, name);
        cache.OooO0oo(1, handler);
        this.bridge.call(270029, cache.OooOOO0(), Void.class);
    }

    public void sendStatus(int status, String message) {
        OooOOO cache = OooOOO.OooO0O0(2);
        cache.OooO0o0(0, status);
        cache.OooO(1, message);
        this.bridge.call(270030, cache.OooOOO0(), Void.class);
    }
}
