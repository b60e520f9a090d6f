// Stand-in for the TopOn (AnyThink) ad SDK (not served): a banner view. A load fills it with an
// empty view and reports loaded; it reports shown once it is loaded and on screen.
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMain;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private ATAdInfo adInfo;
    private boolean shown;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Fails here only on an empty placement id; the real SDK fetches from ad networks and can also
     * report onBannerFailed for no fill or network errors.
     */
    public void loadAd() {
        final String placement = placementId;
        ATMain.post(() -> {
            if (destroyed) {
                return;
            }
            if (placement == null || placement.isEmpty()) {
                if (listener != null) {
                    listener.onBannerFailed(ATAdInfo.missingPlacement());
                }
                return;
            }
            removeAllViews();
            addView(new View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adInfo = ATAdInfo.loaded(placement);
            shown = false;
            if (listener != null) {
                listener.onBannerLoaded();
            }
            reportShownIfVisible();
        });
    }

    public void destroy() {
        destroyed = true;
        adInfo = null;
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShownIfVisible();
    }

    private void reportShownIfVisible() {
        if (adInfo != null && !shown && !destroyed && isAttachedToWindow()) {
            shown = true;
            if (listener != null) {
                listener.onBannerShow(adInfo);
            }
        }
    }
}
