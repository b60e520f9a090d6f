/*
 * Reports feed ad loading through a single Bridge. sendError packs the code and message at keys 0
 * and 1 under 164101, and sendLoaded packs the ad list at key 0 under 164102.
 * FeedAdAdapter.dispatch switches on these same codes.
 */
package com.bytedance.sdk.openadsdk.bridge.ad;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.x.yp.yp.j;

import java.util.List;

public class FeedAdBridge {
    private final Bridge bridge;

    public FeedAdBridge(Bridge br) {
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
        this.bridge.call(164101, args.build(), Void.class);
    }

    /**
     * The whole list goes in as one object, and FeedAdAdapter reads it back with objectValue(0,
     * List.class).
     */
    public void sendLoaded(List<j> adList) {
        ValueSetBuilder args = ValueSetBuilder.create(1);
        args.putObject(0, adList);
        this.bridge.call(164102, args.build(), Void.class);
    }
}
