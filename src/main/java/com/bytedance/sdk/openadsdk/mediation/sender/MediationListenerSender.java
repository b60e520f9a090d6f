/*
 * Sends two kinds of call over a Bridge: registering a MediationListenerHandler under a name, and
 * reporting a result code with a message.
 */
package com.bytedance.sdk.openadsdk.mediation.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.handler.MediationListenerHandler;

public class MediationListenerSender {
    private final Bridge bridge;

    public MediationListenerSender(Bridge bridge) {
        // A null bridge falls back to ValueSetBuilder.DEFAULT_BRIDGE, so both calls below never dereference null.
        if (bridge == null) {
            bridge = ValueSetBuilder.DEFAULT_BRIDGE;
        }

        this.bridge = bridge;
    }

    public void registerHandler(String name, MediationListenerHandler handler) {
        // The name goes in slot 0 and the handler in slot 1, the same slot layout
        // MediationListenerHandler.call reads for its own code.
        ValueSetBuilder cache = ValueSetBuilder.withCapacity(2);
        cache.putString(0, name);
        cache.putObject(1, handler);
        this.bridge.call(270026, cache.build(), Void.class);
    }

    public void sendResult(int code, String message) {
        // Code in slot 0, message in slot 1; the call's return value is discarded.
        ValueSetBuilder cache = ValueSetBuilder.withCapacity(2);
        cache.putInt(0, code);
        cache.putString(1, message);
        this.bridge.call(270027, cache.build(), Void.class);
    }
}
