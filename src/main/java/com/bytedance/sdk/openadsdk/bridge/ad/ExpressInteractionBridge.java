/*
 * Forwards express-ad views and interaction objects through a single Bridge, with one method for
 * each call code from 114102 to 114105. Each send builds a fresh value set that holds its objects
 * at key 0 and then key 1. None of the sends uses the value returned by call.
 */
package com.bytedance.sdk.openadsdk.bridge.ad;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.ViewContainerBridge;
import com.bytedance.sdk.openadsdk.x.yp.yp.dk;

public class ExpressInteractionBridge {
    private final Bridge bridge;

    public ExpressInteractionBridge(Bridge br) {
        // fall back to the default bridge when none is given
        if (br == null) {
            br = ValueSetBuilder.EMPTY_BRIDGE;
        }
        this.bridge = br;
    }

    /**
     * sendExpressAd and sendExpressAdEvent pack the same kind of argument at key 0 and differ only
     * in code, 114102 against 114104, so the receiver can tell them apart by the code alone.
     */
    public void sendExpressAd(ViewContainerBridge vcb) {
        ValueSetBuilder args = ValueSetBuilder.create(1);
        args.putObject(0, vcb);
        this.bridge.call(114102, args.build(), Void.class);
    }

    public void sendExpressAdEvent(ViewContainerBridge vcb) {
        ValueSetBuilder args = ValueSetBuilder.create(1);
        args.putObject(0, vcb);
        this.bridge.call(114104, args.build(), Void.class);
    }

    public void sendInteractionAd(dk ib) {
        ValueSetBuilder args = ValueSetBuilder.create(1);
        args.putObject(0, ib);
        this.bridge.call(114103, args.build(), Void.class);
    }

    /**
     * Both objects travel in one call, the view at key 0 and the interaction object at key 1, so
     * the receiver gets them together under 114105.
     */
    public void sendExpressAdWithInteraction(ViewContainerBridge adView, dk interactionBridge) {
        ValueSetBuilder args = ValueSetBuilder.create(2);
        args.putObject(0, adView);
        args.putObject(1, interactionBridge);
        this.bridge.call(114105, args.build(), Void.class);
    }
}
