// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): a full-screen (draw) feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
}
