package com.bytedance.sdk.openadsdk.fl.dk.yp.dk;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o00000oO.OooOOO;
import com.bytedance.sdk.openadsdk.bridge.j;

/**
 * Sends video-ad events over a Bridge. a sends complete, dk(j) load, kt continue, v paused and yp
 * start play.
 */
public class dk {
    private final Bridge dk_4;

    public dk(Bridge bridge) {
        // A null bridge is swapped for a default, so the field is never null.
        this.dk_4 = bridge != null ? bridge : OooOOO.OooO0Oo;
    }

    public void a(j ad) {
        OooOOO builder = OooOOO.OooO0O0(1);
        builder.OooO0oo(0, ad);
        dk_4.call(161107, builder.OooOOO0(), Void.class );
    }

    public void dk(j ad) {
        OooOOO builder = OooOOO.OooO0O0(1);
        builder.OooO0oo(0, ad);
        dk_4.call(161101, builder.OooOOO0(), Void.class );
    }


    public void kt(j ad) {
        OooOOO builder = OooOOO.OooO0O0(1);
        builder.OooO0oo(0, ad);
        dk_4.call(161105, builder.OooOOO0(), Void.class);
    }

    public void v(j ad) {
        OooOOO builder = OooOOO.OooO0O0(1);
        builder.OooO0oo(0, ad);
        dk_4.call(161103, builder.OooOOO0(), Void.class);
    }

    public void yp(j ad) {
        OooOOO builder = OooOOO.OooO0O0(1);
        builder.OooO0oo(0, ad);
        dk_4.call(161104, builder.OooOOO0(), Void.class);
    }

    public void dk(int errorCode, int extraCode) {
        // The builder capacity equals the slot count. The receiver reads these two slots as ints
        // here, and as longs for 161106, so the written types must match.
        OooOOO builder = OooOOO.OooO0O0(2);
        builder.OooO0o0(0, errorCode);
        builder.OooO0o0(1, extraCode);
        dk_4.call(161102, builder.OooOOO0(), Void.class);
    }

    public void dk(long videoCurrentPlayTime, long videoDuration) {
        OooOOO builder = OooOOO.OooO0O0(2);
        builder.OooO0o(0, videoCurrentPlayTime);
        builder.OooO0o(1, videoDuration);
        dk_4.call(161106, builder.OooOOO0(), Void.class);
    }
}
