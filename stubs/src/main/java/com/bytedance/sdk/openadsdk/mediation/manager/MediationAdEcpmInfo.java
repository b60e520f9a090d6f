// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): price and source of a shown ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    /** eCPM in cents per thousand shows, as text. */
    String getEcpm();

    String getSdkName();

    String getSlotId();

    String getRequestId();

    int getReqBiddingType();
}
