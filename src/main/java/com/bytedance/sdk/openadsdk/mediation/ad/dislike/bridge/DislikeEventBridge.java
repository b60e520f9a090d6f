/*
 * Reports dislike dialog events through a wrapped Bridge, or through
 * ValueSetBuilder.DEFAULT_BRIDGE when given null; AbstractDislikeHandler receives one through
 * onBindEvent.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class DislikeEventBridge {

    private final Bridge bridge;

    public DislikeEventBridge(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.DEFAULT_BRIDGE;
    }

    public void reportSelected(int position, String message) {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(2);
        // Slot 0 holds the position and slot 1 the message, the same slots DislikeCallbackBridge
        // reads for code 268013 before calling onSelected.
        proxy.putInt(0, position);
        proxy.putString(1, message);
        bridge.call(268013, proxy.build(), Void.class);
    }

    public void reportShow() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        bridge.call(268015, proxy.build(), Void.class);
    }

    public void reportCancel() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        bridge.call(268014, proxy.build(), Void.class);
    }
}
