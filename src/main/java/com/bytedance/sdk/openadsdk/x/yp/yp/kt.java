package com.bytedance.sdk.openadsdk.x.yp.yp;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * A native ad's value bridge, read under 140013.
 */
public abstract class kt implements Bridge {
}
