package com.bytedance.sdk.openadsdk.mediation.manager.dk.yp.dk;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * The SDK-side mediation manager of a native ad, handed out under 140116.
 */
public abstract class a implements Bridge {
}
