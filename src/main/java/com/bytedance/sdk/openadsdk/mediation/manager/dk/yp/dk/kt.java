package com.bytedance.sdk.openadsdk.mediation.manager.dk.yp.dk;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * The SDK-side mediation manager of a full-screen ad, handed out under 130106.
 */
public abstract class kt implements Bridge {
}
