/*
 * Sends dislike events over a Bridge, one method code per event: show, cancel, or a selection
 * carrying position, string and flag in slots 0 to 2.
 */
package com.bytedance.sdk.openadsdk.dislike.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class DislikeCallbackSender {
    private final Bridge bridge;

    public DislikeCallbackSender(Bridge bridge) {
        // A null bridge falls back to ValueSetBuilder.DEFAULT_BRIDGE, so the sends below never dereference null.
        if (bridge == null) {
            bridge = ValueSetBuilder.DEFAULT_BRIDGE;
        }

        this.bridge = bridge;
    }

    public void sendShow() {
        ValueSetBuilder cache = ValueSetBuilder.withCapacity(0);
        // The event has no arguments, so the value set is built empty; the return value is not
        // used.
        this.bridge.call(244101, cache.build(), Void.class);
    }

    public void sendCancel() {
        ValueSetBuilder cache = ValueSetBuilder.withCapacity(0);
        this.bridge.call(244103, cache.build(), Void.class);
    }

    public void sendSelected(int position, String value, boolean enforce) {
        // Capacity 3 matches the three slots filled below.
        ValueSetBuilder cache = ValueSetBuilder.withCapacity(3);
        cache.putInt(0, position);
        cache.putString(1, value);
        cache.putBoolean(2, enforce);
        this.bridge.call(244102, cache.build(), Void.class);
    }
}
