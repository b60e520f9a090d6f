package com.bytedance.sdk.openadsdk.mediation.manager.dk.yp.dk;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * The SDK-side mediation manager of a reward ad, handed out under 121109.
 */
public abstract class md implements Bridge {
}
