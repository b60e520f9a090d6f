/*
 * Sends full-screen ad events over bridge2, each under its own method code: a failure with code
 * and message, three argument-free notifications, and a Bundle of extras.
 */
package com.bytedance.sdk.openadsdk.mediation.sender;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class MediationFullScreenSender extends com.bytedance.sdk.openadsdk.za.dk.yp.dk.dk {
    private final Bridge bridge2;

    public MediationFullScreenSender(Bridge bridge) {
        super(bridge);
        // The superclass receives the argument as given, possibly null; only bridge2 gets the
        // ValueSetBuilder.DEFAULT_BRIDGE fallback.
        if (bridge == null) {
            bridge = ValueSetBuilder.DEFAULT_BRIDGE;
        }

        this.bridge2 = bridge;
    }

    public void sendFailure(int code, String message) {
        // The code goes in slot 0 and the message in slot 1, matching the capacity of 2.
        ValueSetBuilder cache = ValueSetBuilder.withCapacity(2);
        cache.putInt(0, code);
        cache.putString(1, message);
        this.bridge2.call(131106, cache.build(), Void.class);
    }

    public void notifyLeftApplication() {
        // The three notify methods differ only in the method code; each sends an empty value set
        // and ignores the result.
        ValueSetBuilder cache = ValueSetBuilder.withCapacity(0);
        this.bridge2.call(131109, cache.build(), Void.class);
    }

    public void notifyVideoError() {
        ValueSetBuilder cache = ValueSetBuilder.withCapacity(0);
        this.bridge2.call(131107, cache.build(), Void.class);
    }

    public void notifyAdOpened() {
        ValueSetBuilder cache = ValueSetBuilder.withCapacity(0);
        this.bridge2.call(131108, cache.build(), Void.class);
    }

    public void sendExtras(Bundle bundle) {
        ValueSetBuilder cache = ValueSetBuilder.withCapacity(1);
        // The Bundle is stored as a plain object in slot 0.
        cache.putObject(0, bundle);
        this.bridge2.call(131110, cache.build(), Void.class);
    }
}
