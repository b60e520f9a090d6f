// Stand-in for the TopOn (AnyThink) ad SDK (not served): a splash ad. A load reports loaded in
// time; a show of a loaded ad puts an empty view into the container, reports shown, then
// dismissed, and uses the ad up.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMain;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashExListener listener;
    private ATAdInfo adInfo;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeoutMillis) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        ATMain.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) {
                    listener.onNoAdError(ATAdInfo.missingPlacement());
                }
                return;
            }
            adInfo = ATAdInfo.loaded(placementId);
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo info = adInfo;
        if (info == null || container == null) {
            return;
        }
        adInfo = null;
        container.removeAllViews();
        container.addView(new View(activity), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATMain.post(() -> {
            if (listener != null) {
                listener.onAdShow(info);
            }
            ATMain.post(() -> {
                if (listener != null) {
                    listener.onAdDismiss(info, new ATSplashAdExtraInfo());
                }
            });
        });
    }
}
