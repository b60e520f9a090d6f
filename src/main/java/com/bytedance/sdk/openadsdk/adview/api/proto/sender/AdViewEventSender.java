/*
 * Packs each event into a three-slot value set and calls the held bridge with the event code,
 * ignoring the result. The view goes in slot 0 and two event-specific values in slots 1 and 2.
 */
package com.bytedance.sdk.openadsdk.adview.api.proto.sender;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * Sends an express ad's interaction events (151101 to 151105) to the app's listener bridge, in the
 * slots the receivers in i/dk/dk/dk read.
 */
public class AdViewEventSender {
    private final Bridge bridge;

    public AdViewEventSender(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }

    /**
     * All three puts always run, so a slot an event does not use holds null rather than being
     * absent.
     */
    private void send(int code, View view, Object first, Object second) {
        ValueSetBuilder args = ValueSetBuilder.withCapacity(3);
        args.putObject(0, view);
        args.putObject(1, first);
        args.putObject(2, second);
        bridge.call(code, args.build(), Void.class);
    }

    /**
     * Click and show put the int type in slot 1 and null in slot 2.
     */
    public void sendClicked(View view, int type) {
        send(151101, view, type, null);
    }

    public void sendShow(View view, int type) {
        send(151102, view, type, null);
    }

    public void sendRenderFail(View view, String message, int code) {
        send(151103, view, message, code);
    }

    /**
     * Width and height are autoboxed as Float; for example, 320.0 and 250.0 land in slots 1 and 2.
     */
    public void sendRenderSuccess(View view, float width, float height) {
        send(151104, view, width, height);
    }

    /**
     * Dismiss carries no view and sends an empty value set.
     */
    public void sendDismiss() {
        bridge.call(151105, ValueSetBuilder.withCapacity(0).build(), Void.class);
    }
}
