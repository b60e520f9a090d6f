/*
 * Reports reward video load progress through a single Bridge under the codes that
 * RewardVideoAdAdapter.dispatch switches on. 124101 carries an error code and message, 124102 the
 * loaded ad, 124103 the cached ad, and 124104 a cached signal with no arguments. Each send packs
 * its arguments from key 0 upward and discards the result of call.
 */
package com.bytedance.sdk.openadsdk.bridge.ad;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.x.yp.yp.jk;

public class RewardVideoBridge {
    private final Bridge bridge;

    public RewardVideoBridge(Bridge br) {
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
        this.bridge.call(124101, args.build(), Void.class);
    }

    public void sendRewardVideoCached(jk fsb) {
        ValueSetBuilder args = ValueSetBuilder.create(1);
        args.putObject(0, fsb);
        this.bridge.call(124103, args.build(), Void.class);
    }

    /**
     * This method uses 124102 even though it is declared after the 124103 method, because the
     * code, not the order of the methods, picks the listener callback.
     */
    public void sendRewardVideoLoaded(jk fsb) {
        ValueSetBuilder args = ValueSetBuilder.create(1);
        args.putObject(0, fsb);
        this.bridge.call(124102, args.build(), Void.class);
    }

    public void sendRewardVideoCachedComplete() {
        ValueSetBuilder args = ValueSetBuilder.create(0);
        this.bridge.call(124104, args.build(), Void.class);
    }
}
