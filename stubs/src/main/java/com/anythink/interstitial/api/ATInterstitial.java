// Stand-in for the TopOn (AnyThink) ad SDK (not served): an interstitial. A load reports loaded;
// a show of a loaded ad reports shown, then closed, and uses the ad up.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMain;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdInfo adInfo;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATMain.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(ATAdInfo.missingPlacement());
                }
                return;
            }
            adInfo = ATAdInfo.loaded(placementId);
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    /**
     * The close follows the show on the next main-thread turn without any user action here,
     * whereas the real SDK reports the close only when the user dismisses the ad.
     */
    public void show(Activity activity) {
        final ATAdInfo info = adInfo;
        if (info == null) {
            return;
        }
        adInfo = null;
        ATMain.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(info);
            }
            ATMain.post(() -> {
                if (listener != null) {
                    listener.onInterstitialAdClose(info);
                }
            });
        });
    }
}
