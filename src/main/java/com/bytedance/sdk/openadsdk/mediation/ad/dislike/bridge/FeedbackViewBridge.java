/*
 * Forwards dislike feedback and open and close notices through a wrapped Bridge, each as one call
 * whose result is discarded.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.common.ad.core.bridge.AdBridgeBase;

public class FeedbackViewBridge extends AdBridgeBase {

    private final Bridge bridge;

    public FeedbackViewBridge(Bridge bridge) {
        // The raw argument, null included, goes to AdBridgeBase, while the calls below use this
        // class's own field, which falls back to ValueSetBuilder.DEFAULT_BRIDGE.
        super(bridge);
        this.bridge = bridge != null ? bridge : ValueSetBuilder.DEFAULT_BRIDGE;
    }

    public void reportDislike(View view, String reason, int optionId) {
        // Arguments are positional: the view in slot 0, the reason in slot 1 and the option id in
        // slot 2.
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(3);
        proxy.putObject(0, view);
        proxy.putString(1, reason);
        proxy.putInt(2, optionId);
        bridge.call(142102, proxy.build(), Void.class);
    }

    public void notifyOpen() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        bridge.call(142104, proxy.build(), Void.class);
    }

    public void notifyClose() {
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(0);
        bridge.call(142103, proxy.build(), Void.class);
    }
}
