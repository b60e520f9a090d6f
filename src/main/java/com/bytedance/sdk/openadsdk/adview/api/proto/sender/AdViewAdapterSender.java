package com.bytedance.sdk.openadsdk.adview.api.proto.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * Carries the app's adapter bridge that an express ad receives under 150101.
 */
public class AdViewAdapterSender {
    private final Bridge bridge;

    public AdViewAdapterSender(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }
}
