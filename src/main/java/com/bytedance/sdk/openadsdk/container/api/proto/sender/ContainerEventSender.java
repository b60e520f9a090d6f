package com.bytedance.sdk.openadsdk.container.api.proto.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * Carries the app's event listener bridge that a container ad receives under 110103.
 */
public class ContainerEventSender {
    private final Bridge bridge;

    public ContainerEventSender(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }
}
