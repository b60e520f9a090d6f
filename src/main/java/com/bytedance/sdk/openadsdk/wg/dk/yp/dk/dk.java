package com.bytedance.sdk.openadsdk.wg.dk.yp.dk;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * Carries the app's native-ad event listener bridge that a native ad receives with its views (140103 to 140107, 140117).
 */
public class dk {
    private final Bridge bridge;

    public dk(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }
}
