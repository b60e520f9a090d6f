// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): bidding token of a native ad.
package com.bytedance.sdk.openadsdk.mediation;

public interface IMediationNativeAdTokenCallback {
    void onAdTokenLoaded(String token, IMediationNativeTokenInfo info);

    void onAdTokenLoadedFail(int code, String message);
}
