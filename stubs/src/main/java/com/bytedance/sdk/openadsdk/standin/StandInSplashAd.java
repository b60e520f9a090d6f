// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): a loaded splash ad. A show
// puts an empty view into the container and reports shown, then closed.
package com.bytedance.sdk.openadsdk.standin;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class StandInSplashAd implements CSJSplashAd, MediationSplashManager {
    /** The close type the stand-in reports: the count-down ran out. */
    public static final int CLOSE_COUNT_DOWN_OVER = 3;

    private final StandInEcpmInfo ecpmInfo;
    private SplashAdListener listener;
    private MediationAdEcpmInfo showEcpm;
    private boolean used;

    public StandInSplashAd(AdSlot adSlot) {
        ecpmInfo = new StandInEcpmInfo(adSlot.getCodeId());
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void showSplashView(ViewGroup container) {
        if (used || container == null) {
            return;
        }
        used = true;
        showEcpm = ecpmInfo;
        container.removeAllViews();
        container.addView(new View(container.getContext()), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandInAdNative.MAIN.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
            StandInAdNative.MAIN.post(() -> {
                if (listener != null) {
                    listener.onSplashAdClose(this, CLOSE_COUNT_DOWN_OVER);
                }
            });
        });
    }

    @Override
    public MediationSplashManager getMediationManager() {
        return this;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
