// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): the "not interested" dialog.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
