package com.bytedance.sdk.openadsdk.container.api.proto.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * Carries the app's adapter bridge that a container ad receives under 110106.
 */
public class ContainerAdapterSender {
    private final Bridge bridge;

    public ContainerAdapterSender(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }
}
