/*
 * Exposes four text fields of an ad through a wrapped Bridge. Each getter sends an argument-free
 * call with its own code, asks for a String, and returns whatever the bridge gives back, including
 * null. A null bridge passed to the constructor is replaced by ValueSetBuilder.DEFAULT_BRIDGE.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class AdDescBridge {

    private final Bridge bridge;

    public AdDescBridge(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.DEFAULT_BRIDGE;
    }

    public String getTitle() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(267001, proxy.build(), String.class);
    }

    public String getSubtitle() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(267004, proxy.build(), String.class);
    }

    public String getDescription() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(267003, proxy.build(), String.class);
    }

    public String getButtonText() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        return bridge.call(267002, proxy.build(), String.class);
    }
}
