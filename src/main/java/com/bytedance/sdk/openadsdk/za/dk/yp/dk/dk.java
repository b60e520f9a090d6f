/*
 * Emits full-screen video ad events through a Bridge. Each method makes one call with an empty
 * value set and a Void return type, differing only in the function ID; for example, v() sends
 * 131103, which the listener adapter in the other dk class maps to onAdClose.
 */
package com.bytedance.sdk.openadsdk.za.dk.yp.dk;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class dk {

    private final Bridge dk_4;

    public dk(Bridge bridge) {
        // Falls back to ValueSetBuilder.DEFAULT_BRIDGE so dk_4 is never null.
        dk_4 = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }

    public void a() {
        final ValueSetBuilder valueSet = ValueSetBuilder.withCapacity(0);
        // The call's result is discarded; only the ID selects the event.
        dk_4.call(131105, valueSet.build(), Void.class);
    }

    public void dk() {
        final ValueSetBuilder valueSet = ValueSetBuilder.withCapacity(0);
        dk_4.call(131101, valueSet.build(), Void.class);
    }

    public void kt() {
        final ValueSetBuilder valueSet = ValueSetBuilder.withCapacity(0);
        dk_4.call(131104, valueSet.build(), Void.class);
    }

    public void v() {
        final ValueSetBuilder valueSet = ValueSetBuilder.withCapacity(0);
        dk_4.call(131103, valueSet.build(), Void.class);
    }

    public void yp() {
        final ValueSetBuilder valueSet = ValueSetBuilder.withCapacity(0);
        dk_4.call(131102, valueSet.build(), Void.class);
    }
}
