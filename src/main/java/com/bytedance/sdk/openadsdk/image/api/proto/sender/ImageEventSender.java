package com.bytedance.sdk.openadsdk.image.api.proto.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * Carries the app's image event listener bridge that a draw feed ad receives under 170103.
 */
public class ImageEventSender {
    private final Bridge bridge;

    public ImageEventSender(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }
}
