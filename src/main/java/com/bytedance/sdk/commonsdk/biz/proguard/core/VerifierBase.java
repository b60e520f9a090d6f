package com.bytedance.sdk.commonsdk.biz.proguard.core;

import android.util.Log;

import com.bytedance.sdk.commonsdk.biz.proguard.model.EventConfig;

/**
 * Checks the integration once init has run and logs what would leave reports incomplete.
 */
public final class VerifierBase {
    public static boolean init() {
        boolean ok = true;
        if (AppContext.getConfigManager().getCommonParams() == null) {
            Log.w("npth", "No ICommonParams: call CrashReport.initialize so reports carry the app's header.");
            ok = false;
        }
        if (EventConfig.getRequiredCount() == 0) {
            Log.w("npth", "No MonitorCrash registered: crashes are stored as ignored.");
            ok = false;
        }
        return ok;
    }
}
