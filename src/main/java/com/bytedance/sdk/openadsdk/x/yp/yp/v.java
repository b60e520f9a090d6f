package com.bytedance.sdk.openadsdk.x.yp.yp;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * A native ad's value bridge, read under 140014.
 */
public abstract class v implements Bridge {
}
