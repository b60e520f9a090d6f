package com.bytedance.sdk.openadsdk.mediation.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class MediationCloseSender {
    private final Bridge bridge;

    public MediationCloseSender(Bridge bridge) {
        // A null bridge falls back to ValueSetBuilder.DEFAULT_BRIDGE, so sendCode never needs a null check.
        if (bridge == null) {
            bridge = ValueSetBuilder.DEFAULT_BRIDGE;
        }

        this.bridge = bridge;
    }

    public void sendCode(int code) {
        ValueSetBuilder cache = ValueSetBuilder.withCapacity(1);
        cache.putInt(0, code);
        this.bridge.call(270025, cache.build(), Void.class);
    }
}
