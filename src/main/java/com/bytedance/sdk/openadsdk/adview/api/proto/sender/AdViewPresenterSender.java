/*
 * Turns each video event into one bridge call whose code names the event. Six events send an empty
 * value set. The other two, error and progress, each carry a pair of numbers in slots 0 and 1.
 */
package com.bytedance.sdk.openadsdk.adview.api.proto.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * Sends an express ad's video events (152101 to 152108) to the app's video listener bridge
 * (i/dk/dk/dk/v).
 */
public class AdViewPresenterSender {
    /**
     * A null bridge is replaced by DEFAULT_BRIDGE, so every send still runs when no listener is
     * given, and its call returns null.
     */
    private final Bridge bridge;

    public AdViewPresenterSender(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }

    private void send(int code) {
        bridge.call(code, ValueSetBuilder.withCapacity(0).build(), Void.class);
    }

    public void sendLoad() {
        send(152101);
    }

    /**
     * errorCode goes to slot 0 and extraCode to slot 1, both stored as Integer.
     */
    public void sendError(int errorCode, int extraCode) {
        ValueSetBuilder args = ValueSetBuilder.withCapacity(2);
        args.putInt(0, errorCode);
        args.putInt(1, extraCode);
        bridge.call(152102, args.build(), Void.class);
    }

    public void sendStartPlay() {
        send(152103);
    }

    public void sendPaused() {
        send(152104);
    }

    public void sendContinuePlay() {
        send(152105);
    }

    /**
     * Both values are stored as Long. For example, sendProgress(1500, 30000) sends code 152106
     * with 1500L at slot 0 and 30000L at slot 1.
     */
    public void sendProgress(long current, long duration) {
        ValueSetBuilder args = ValueSetBuilder.withCapacity(2);
        args.putLong(0, current);
        args.putLong(1, duration);
        bridge.call(152106, args.build(), Void.class);
    }

    public void sendComplete() {
        send(152107);
    }

    public void sendClickRetry() {
        send(152108);
    }
}
