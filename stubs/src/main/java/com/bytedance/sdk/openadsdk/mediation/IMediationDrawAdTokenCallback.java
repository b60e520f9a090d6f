// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): bidding token of a draw ad.
package com.bytedance.sdk.openadsdk.mediation;

public interface IMediationDrawAdTokenCallback {
    void onAdTokenLoaded(String token, IMediationDrawTokenInfo info);

    void onAdTokenLoadedFail(int code, String message);
}
