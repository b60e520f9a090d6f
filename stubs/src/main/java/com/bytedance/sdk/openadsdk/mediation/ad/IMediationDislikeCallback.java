// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): mediation dislike callbacks.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationDislikeCallback {
    void onShow();

    void onCancel();

    void onSelected(int position, String value);
}
