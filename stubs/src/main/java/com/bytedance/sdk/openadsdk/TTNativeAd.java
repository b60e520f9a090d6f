// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): a self-rendered native ad.
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {
}
