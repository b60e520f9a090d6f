/*
 * Sends one argument-free call, code 270012, through a wrapped Bridge (or
 * ValueSetBuilder.DEFAULT_BRIDGE when constructed with null) and discards the result.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class DislikeResetBridge {

    private final Bridge bridge;

    public DislikeResetBridge(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.DEFAULT_BRIDGE;
    }

    public void reset() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        bridge.call(270012, proxy.build(), Void.class);
    }
}
