package com.bytedance.sdk.commonsdk.biz.proguard.o00OoO0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes the scanner after five minutes without a scan, so an idle camera does not run on.
 */
public final class OooOOO0 {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public OooOOO0(final Activity activity) {
        this.activity = activity;
        this.finisher = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
    }

    /** Something happened: the countdown starts again (onActivity). */
    public void OooO0o0() {
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
    }

    /** The screen is shown (onResume). */
    public void OooO0oO() {
        OooO0o0();
    }

    /** The screen is hidden (onPause). */
    public void OooO0o() {
        handler.removeCallbacks(finisher);
    }

    /** The screen is gone (shutdown). */
    public void OooO0oo() {
        handler.removeCallbacks(finisher);
    }
}
