// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): the ad loader. Once the SDK
// has started, every request with a code id is filled (on the main thread) by the stand-in's own
// ad; otherwise the listener gets an error.
package com.bytedance.sdk.openadsdk.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Collections;

public class StandInAdNative implements TTAdNative {
    /** The error a request without a code id gets. */
    public static final int CODE_EMPTY_CODE_ID = 40004;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public StandInAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = check(adSlot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            StandInRewardVideoAd ad = new StandInRewardVideoAd(adSlot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadBannerExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = check(adSlot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            TTNativeExpressAd ad = new StandInExpressAd(context, adSlot);
            listener.onNativeExpressAdLoad(Collections.singletonList(ad));
        });
    }

    @Override
    public void loadSplashAd(final AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        MAIN.post(() -> {
            CSJAdError error = check(adSlot);
            if (error != null) {
                listener.onSplashLoadFail(error);
                return;
            }
            StandInSplashAd ad = new StandInSplashAd(adSlot);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    private static CSJAdError check(AdSlot adSlot) {
        if (!TTAdSdk.isSdkReady()) {
            return new CSJAdError(TTAdSdk.CODE_NOT_INIT, "TTAdSdk has not started");
        }
        if (adSlot == null || adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty()) {
            return new CSJAdError(CODE_EMPTY_CODE_ID, "code id is empty");
        }
        return null;
    }
}
