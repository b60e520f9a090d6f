package com.bytedance.sdk.openadsdk.container.api.proto.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * Carries the app's presenter bridge that a container ad receives under 110105.
 */
public class ContainerPresenterSender {
    private final Bridge bridge;

    public ContainerPresenterSender(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }
}
