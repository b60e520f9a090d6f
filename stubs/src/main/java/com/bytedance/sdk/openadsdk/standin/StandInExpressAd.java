// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): a loaded template (banner)
// ad. Its view is empty; once the view is on screen the ad reports rendered and shown.
package com.bytedance.sdk.openadsdk.standin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class StandInExpressAd implements TTNativeExpressAd {
    /** The interaction type the stand-in reports: a landing page. */
    public static final int TYPE_LANDING_PAGE = 3;

    private final FrameLayout view;
    private ExpressAdInteractionListener listener;
    private boolean shown;

    public StandInExpressAd(Context context, AdSlot adSlot) {
        view = new FrameLayout(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                reportShown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public View getExpressAdView() {
        return view;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public void destroy() {
        listener = null;
        view.removeAllViews();
    }

    private void reportShown() {
        ExpressAdInteractionListener l = listener;
        if (shown || l == null) {
            return;
        }
        shown = true;
        l.onRenderSuccess(view, view.getWidth(), view.getHeight());
        l.onAdShow(view, TYPE_LANDING_PAGE);
    }
}
