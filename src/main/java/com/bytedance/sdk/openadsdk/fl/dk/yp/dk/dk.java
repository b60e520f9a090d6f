/*
 * Sends feed video events to a Bridge, one method per event. Each method packs its arguments from
 * key 0 into a ValueSet and calls the bridge with a fixed id, passing Void.class as the return
 * type and discarding the result. The ids 161101 to 161107 are those the listener adapter dk in
 * fl.dk.dk.yp routes to VideoAdListener callbacks.
 */
package com.bytedance.sdk.openadsdk.fl.dk.yp.dk;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.x.yp.yp.j;

public class dk {
    private final Bridge dk_4;

    public dk(Bridge bridge) {
        // A null bridge is replaced by ValueSetBuilder.DEFAULT_BRIDGE, so the send methods never
        // need a null check.
        this.dk_4 = bridge != null ? bridge : ValueSetBuilder.DEFAULT_BRIDGE;
    }

    /**
     * Sends id 161107, which the adapter delivers as onVideoAdComplete with the ad at key 0.
     */
    public void a(j ad) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, ad);
        dk_4.call(161107, builder.build(), Void.class );
    }

    /**
     * Sends id 161101, which the adapter delivers as onVideoLoad with the ad at key 0.
     */
    public void dk(j ad) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, ad);
        dk_4.call(161101, builder.build(), Void.class );
    }


    public void kt(j ad) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, ad);
        dk_4.call(161105, builder.build(), Void.class);
    }

    public void v(j ad) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, ad);
        dk_4.call(161103, builder.build(), Void.class);
    }

    public void yp(j ad) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(1);
        builder.putObject(0, ad);
        dk_4.call(161104, builder.build(), Void.class);
    }

    /**
     * The error and extra codes go at keys 0 and 1 as ints, read back with intValue for id 161102.
     */
    public void dk(int errorCode, int extraCode) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);
        builder.putInt(0, errorCode);
        builder.putInt(1, extraCode);
        dk_4.call(161102, builder.build(), Void.class);
    }

    /**
     * Both values are put as longs, and the adapter reads them with longValue for
     * onProgressUpdate.
     */
    public void dk(long videoCurrentPlayTime, long videoDuration) {
        ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);
        builder.putLong(0, videoCurrentPlayTime);
        builder.putLong(1, videoDuration);
        dk_4.call(161106, builder.build(), Void.class);
    }
}
