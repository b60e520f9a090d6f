// Stand-in for the TopOn (AnyThink) ad SDK (not served): a rewarded video. A load reports loaded;
// a show of a loaded ad reports play start and end, then the reward, then closed, and uses the ad
// up.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMain;

import java.util.Map;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoExListener listener;
    private ATAdInfo adInfo;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    /** Extras for the network's server-side reward callback; the stand-in has no such server. */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void load() {
        ATMain.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(ATAdInfo.missingPlacement());
                }
                return;
            }
            adInfo = ATAdInfo.loaded(placementId);
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public void show(Activity activity) {
        final ATAdInfo info = adInfo;
        if (info == null) {
            return;
        }
        adInfo = null;
        ATMain.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            ATMain.post(() -> {
                if (listener != null) {
                    listener.onRewardedVideoAdClosed(info);
                }
            });
        });
    }
}
