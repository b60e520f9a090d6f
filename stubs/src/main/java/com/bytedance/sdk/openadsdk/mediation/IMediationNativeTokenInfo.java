// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): loads feed ads from a bid's adm.
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.TTAdNative;

public interface IMediationNativeTokenInfo {
    void loadNativeAdByAdm(String adm, TTAdNative.FeedAdListener listener);
}
