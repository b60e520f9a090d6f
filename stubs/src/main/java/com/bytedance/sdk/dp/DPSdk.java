// Stand-in for the Pangle content SDK (DP, not served): the SDK's entry. init keeps the
// configuration; start reports success on the main thread once init has run. The stand-in has no
// content of its own: its widgets are empty pages and its loads answer with empty lists.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DPSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final IDPWidgetFactory FACTORY = new StandInWidgetFactory();
    private static volatile DPSdkConfig config;
    private static volatile boolean started;

    private DPSdk() {
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    public static void init(Context context, String settingFile, DPSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start(final StartListener listener) {
        MAIN.post(() -> {
            boolean ok = config != null;
            started = ok;
            if (listener != null) {
                listener.onStartComplete(ok, ok ? "ok" : "init has not been called");
            }
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
