// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): the SDK's entry.
// init keeps the configuration; start reports success on the main thread once init has run, and
// from then on the SDK is ready and its ad loaders fill every request.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.standin.StandInAdManager;

public final class TTAdSdk {
    /** The code start reports when init has not run. */
    public static final int CODE_NOT_INIT = 4000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final TTAdManager MANAGER = new StandInAdManager();
    private static volatile TTAdConfig config;
    private static volatile boolean started;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        TTAppContextHolder.setContext(context);
        config = adConfig;
    }

    public static void start(final Callback callback) {
        MAIN.post(() -> {
            if (config == null) {
                if (callback != null) {
                    callback.fail(CODE_NOT_INIT, "TTAdSdk.init has not been called");
                }
                return;
            }
            started = true;
            if (callback != null) {
                callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
