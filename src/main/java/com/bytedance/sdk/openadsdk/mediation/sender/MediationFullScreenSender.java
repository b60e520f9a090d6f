package com.bytedance.sdk.openadsdk.mediation.sender;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o00000oO.OooOOO;
import com.bytedance.sdk.openadsdk.events.sender.AdVideoEventSender;

public class MediationFullScreenSender extends AdVideoEventSender {
    private final Bridge bridge2;

    public MediationFullScreenSender(Bridge bridge) {
        super(bridge);
        // The superclass receives the argument as given, possibly null; only bridge2 gets the
        // OooOOO.OooO0Oo fallback.
        if (bridge == null) {
            bridge = OooOOO.OooO0Oo;
        }

        this.bridge2 = bridge;
    }

    public void sendFailure(int code, String message) {
        OooOOO cache = OooOOO.OooO0O0(2);
        cache.OooO0o0(0, code);
        cache.OooO(1, message);
        this.bridge2.call(131106, cache.OooOOO0(), Void.class);
    }

    public void notifyLoaded() {
        // The notify methods put no values, so only the method code tells them apart.
        OooOOO cache = OooOOO.OooO0O0(0);
        this.bridge2.call(131109, cache.OooOOO0(), Void.class);
    }

    public void notifyPlayStart() {
        OooOOO cache = OooOOO.OooO0O0(0);
        this.bridge2.call(131107, cache.OooOOO0(), Void.class);
    }

    public void notifyPlayEnd() {
        OooOOO cache = OooOOO.OooO0O0(0);
        this.bridge2.call(131108, cache.OooOOO0(), Void.class);
    }

    public void sendExtras(Bundle bundle) {
        OooOOO cache = OooOOO.OooO0O0(1);
        cache.OooO0oo(0, bundle);
        this.bridge2.call(131110, cache.OooOOO0(), Void.class);
    }
}
