/*
 * Sends two kinds of call over a Bridge: registering a MediationRequestHandler under a name, and
 * reporting a status with a message.
 */
package com.bytedance.sdk.openadsdk.mediation.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.handler.MediationRequestHandler;

public class MediationRequestSender {
    private final Bridge bridge;

    public MediationRequestSender(Bridge bridge) {
        // A null bridge falls back to ValueSetBuilder.DEFAULT_BRIDGE, so the calls below never dereference null.
        if (bridge == null) {
            bridge = ValueSetBuilder.DEFAULT_BRIDGE;
        }

        this.bridge = bridge;
    }

    public void registerListener(String name, MediationRequestHandler handler) {
        // The name goes in slot 0 and the handler in slot 1, the layout
        // MediationRequestHandler.call reads for its own code.
        ValueSetBuilder cache = ValueSetBuilder.withCapacity(2);
        cache.putString(0, name);
        cache.putObject(1, handler);
        this.bridge.call(270029, cache.build(), Void.class);
    }

    public void sendStatus(int status, String message) {
        // Status in slot 0, message in slot 1; the return value is discarded.
        ValueSetBuilder cache = ValueSetBuilder.withCapacity(2);
        cache.putInt(0, status);
        cache.putString(1, message);
        this.bridge.call(270030, cache.build(), Void.class);
    }
}
