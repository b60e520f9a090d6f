// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): loads draw ads from a bid's adm.
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.TTAdNative;

public interface IMediationDrawTokenInfo {
    void loadDrawAdByAdm(String adm, TTAdNative.DrawFeedAdListener listener);
}
