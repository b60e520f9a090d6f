// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): price and source of one of
// the stand-in's ads: its own network ("pangle", the SDK's own) at a fixed floor price.
package com.bytedance.sdk.openadsdk.standin;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.UUID;

public class StandInEcpmInfo implements MediationAdEcpmInfo {
    /** The network the stand-in reports: the SDK's own. */
    public static final String SDK_NAME = "pangle";
    /** The eCPM (cents per thousand shows) the stand-in reports for every ad. */
    public static final String ECPM = "1000";
    /** Bidding type of a plain waterfall source. */
    public static final int BIDDING_TYPE_NORMAL = 1;

    private final String slotId;
    private final String requestId = UUID.randomUUID().toString();

    public StandInEcpmInfo(String slotId) {
        this.slotId = slotId;
    }

    @Override
    public String getEcpm() {
        return ECPM;
    }

    @Override
    public String getSdkName() {
        return SDK_NAME;
    }

    @Override
    public String getSlotId() {
        return slotId;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public int getReqBiddingType() {
        return BIDDING_TYPE_NORMAL;
    }
}
