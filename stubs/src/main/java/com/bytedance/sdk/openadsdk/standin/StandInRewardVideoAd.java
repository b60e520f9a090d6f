// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): a loaded rewarded video. A
// show reports shown and completed, then the reward (verified, with a transaction id), then
// closed; after that the ad is used up.
package com.bytedance.sdk.openadsdk.standin;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class StandInRewardVideoAd implements TTRewardVideoAd, MediationRewardManager {
    /** The reward reason of a reward the mediation server has verified. */
    public static final int REASON_VERIFIED = 0;

    private final StandInEcpmInfo ecpmInfo;
    private final String rewardName;
    private final int rewardAmount;
    private RewardAdInteractionListener listener;
    private boolean ready = true;
    private MediationAdEcpmInfo showEcpm;

    public StandInRewardVideoAd(AdSlot adSlot) {
        ecpmInfo = new StandInEcpmInfo(adSlot.getCodeId());
        MediationAdSlot mediation = adSlot.getMediationAdSlot();
        rewardName = mediation == null ? null : mediation.getRewardName();
        rewardAmount = mediation == null ? 0 : mediation.getRewardAmount();
    }

    @Override
    public MediationRewardManager getMediationManager() {
        return this;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores this listener and never offers a play-again ad, whereas the real SDK
     * reports one through it.
     */
    @Override
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    /**
     * This stub shows no screen or video. One main-thread task fires show, complete and both
     * reward calls at once, then posts close. The real SDK plays the ad in its own activity and
     * makes these calls as it goes.
     */
    @Override
    public void showRewardVideoAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        showEcpm = ecpmInfo;
        StandInAdNative.MAIN.post(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, rewardAmount, rewardName, 0, "");
            l.onRewardArrived(true, 0, rewardExtra());
            StandInAdNative.MAIN.post(l::onAdClose);
        });
    }

    private Bundle rewardExtra() {
        Bundle extra = new Bundle();
        extra.putBoolean("isGroMoreServerSideVerify", true);
        extra.putInt("reason", REASON_VERIFIED);
        extra.putString("transId", UUID.randomUUID().toString());
        return extra;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void destroy() {
        ready = false;
        listener = null;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        return ecpmInfo;
    }

    @Override
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.emptyList();
    }

    @Override
    public List<MediationAdEcpmInfo> getCacheList() {
        return ready ? Collections.singletonList(ecpmInfo) : Collections.emptyList();
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        return Collections.emptyList();
    }
}
