package com.ralnevan.insight;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.core.ConfigManager;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashEnvironment;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashMarker;

/**
 * Public state of the crash SDK read by its uploaders.
 */
public final class Npth {
    public static ConfigManager getConfigManager() {
        return AppContext.getConfigManager();
    }

    /**
     * The config server stops all uploads with general.stop_upload = 1.
     */
    public static boolean isStopUpload() {
        return CrashEnvironment.getInt("general", "stop_upload") == 1;
    }

    /**
     * True once this process has crashed.
     */
    public static boolean hasCrash() {
        return CrashMarker.isMarked();
    }
}
