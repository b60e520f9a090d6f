// Stand-in for the TopOn (AnyThink) ad SDK (not served): what the SDK reports about one ad. The
// stand-in fills every ad itself, so the network is the stand-in's and the price its fixed floor.
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {
    /** The network name the stand-in reports for the ads it fills. */
    public static final String STAND_IN_NETWORK = "standin";
    /** The eCPM (yuan per thousand shows) the stand-in reports for every ad. */
    public static final double STAND_IN_ECPM = 10.0;

    private final String showId = UUID.randomUUID().toString();
    private final String networkPlacementId;
    private final String requestId;

    public ATAdInfo(String networkPlacementId, String requestId) {
        this.networkPlacementId = networkPlacementId;
        this.requestId = requestId;
    }

    public String getShowId() {
        return showId;
    }

    public double getEcpm() {
        return STAND_IN_ECPM;
    }

    public String getNetworkName() {
        return STAND_IN_NETWORK;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getRequestId() {
        return requestId;
    }

    /** 1 when the ad came from header bidding; the stand-in's ads never do. */
    public int isHeaderBiddingAdsource() {
        return 0;
    }

    /** Builds the info of an ad that has just loaded for the placement. */
    public static ATAdInfo loaded(String placementId) {
        return new ATAdInfo(placementId, UUID.randomUUID().toString());
    }

    /** The error the stand-in reports when asked to load without a placement id. */
    public static AdError missingPlacement() {
        return new AdError("3001", "placement id is empty");
    }
}
