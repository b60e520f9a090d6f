// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): the mediation side of a splash ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
