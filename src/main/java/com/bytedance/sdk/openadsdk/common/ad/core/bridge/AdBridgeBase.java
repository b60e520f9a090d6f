package com.bytedance.sdk.openadsdk.common.ad.core.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * Base of the senders that report through a bridge handed in by the other side.
 */
public class AdBridgeBase {
    protected final Bridge target;

    public AdBridgeBase(Bridge target) {
        this.target = target;
    }
}
