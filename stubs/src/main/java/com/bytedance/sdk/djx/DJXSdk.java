// Stand-in for the Pangle short-drama SDK (DJX, not served): the SDK's entry. init keeps the
// configuration; start reports success on the main thread once init has run. Its widgets hold
// nothing but what they are given: the stand-in has no dramas of its own.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DJXSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory();
    private static volatile DJXSdkConfig config;
    private static volatile boolean started;

    private DJXSdk() {
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message, DJXError error);
    }

    public static void init(Context context, String settingFile, DJXSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start(final StartListener listener) {
        MAIN.post(() -> {
            if (config == null) {
                if (listener != null) {
                    listener.onStartComplete(false, "init has not been called", new DJXError());
                }
                return;
            }
            started = true;
            if (listener != null) {
                listener.onStartComplete(true, "ok", null);
            }
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }
}
