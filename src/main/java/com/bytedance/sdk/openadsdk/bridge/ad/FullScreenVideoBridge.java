/*
 * Reports full-screen video load progress through a single Bridge using four call codes that
 * FullScreenVideoAdAdapter.dispatch switches on. These are 132101 for an error, 132102 for a
 * loaded ad, 132103 for a cached ad and 132104 for a cached signal with no arguments. Each method
 * sizes its value set to its argument count and discards the result of call.
 */
package com.bytedance.sdk.openadsdk.bridge.ad;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.x.yp.yp.g;

public class FullScreenVideoBridge {
    private final Bridge bridge;

    public FullScreenVideoBridge(Bridge br) {
        // fall back to the default bridge when none is given
        if (br == null) {
            br = ValueSetBuilder.EMPTY_BRIDGE;
        }
        this.bridge = br;
    }

    public void sendError(int code, String msg) {
        ValueSetBuilder args = ValueSetBuilder.create(2);
        args.putInt(0, code);
        args.putString(1, msg);
        this.bridge.call(132101, args.build(), Void.class);
    }

    public void sendCachedVideo(g ad) {
        ValueSetBuilder args = ValueSetBuilder.create(1);
        args.putObject(0, ad);
        this.bridge.call(132103, args.build(), Void.class);
    }

    public void sendVideoLoaded(g ad) {
        ValueSetBuilder args = ValueSetBuilder.create(1);
        args.putObject(0, ad);
        this.bridge.call(132102, args.build(), Void.class);
    }

    /**
     * create(0) holds no entries, so only the code reaches the receiver, and
     * FullScreenVideoAdAdapter maps it to the no-argument onFullScreenVideoCached.
     */
    public void sendVideoCached() {
        ValueSetBuilder args = ValueSetBuilder.create(0);
        this.bridge.call(132104, args.build(), Void.class);
    }
}
