/*
 * Asks the wrapped Bridge, or ValueSetBuilder.DEFAULT_BRIDGE when given null, to build a View for
 * a dislike dialog.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.dislike.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.dislike.dialog.AbstractDislikeDialogBridge;

public class AdViewBridge {

    private final Bridge bridge;

    public AdViewBridge(Bridge bridge) {
        this.bridge = bridge != null ? bridge : ValueSetBuilder.DEFAULT_BRIDGE;
    }

    public View createAdView(AbstractDislikeDialogBridge context) {
        // The dialog bridge travels as the only argument, in slot 0, of call code 266013.
        ValueSetBuilder proxy = ValueSetBuilder.ofSize(1);
        proxy.putObject(0, context);
        return bridge.call(266013, proxy.build(), View.class);
    }
}
