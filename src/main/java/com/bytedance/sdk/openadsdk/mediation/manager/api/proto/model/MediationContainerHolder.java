package com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * The SDK-side mediation manager of a container ad, handed out under 110110.
 */
public abstract class MediationContainerHolder implements Bridge {
}
