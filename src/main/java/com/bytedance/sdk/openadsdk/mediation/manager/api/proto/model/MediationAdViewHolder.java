package com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * The SDK-side mediation manager of an express ad, handed out under 150113.
 */
public abstract class MediationAdViewHolder implements Bridge {
}
