// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): why an ad is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN,
    LOAD,
    PRELOAD
}
