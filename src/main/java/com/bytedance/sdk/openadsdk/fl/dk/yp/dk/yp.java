/*
 * Sends a feed reward countdown to a Bridge under id 163101 with the count as an int at key 0; a
 * null bridge is replaced by ValueSetBuilder.DEFAULT_BRIDGE.
 */
package com.bytedance.sdk.openadsdk.fl.dk.yp.dk;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class yp {
    private final Bridge dk_4;

    public yp(Bridge bridge) {
        this.dk_4 = bridge != null ? bridge : ValueSetBuilder.DEFAULT_BRIDGE;
    }

    public void dk(int countDown) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putInt(0, countDown);
        dk_4.call(163101, builder.build(), Void.class);
    }
}
