package com.bytedance.sdk.commonsdk.biz.proguard.utils;

import android.content.res.Resources;

public class Utils {

    /**
     * Pixels per dp of the screen. Composition and asset sizes are in dp and are multiplied by it.
     */
    public static float getScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Whether version major.minor.patch is at least minMajor.minMinor.minPatch.
     */
    public static boolean isAtLeastVersion(int major, int minor, int patch,
                                           int minMajor, int minMinor, int minPatch) {
        if (major != minMajor) {
            return major > minMajor;
        }
        if (minor != minMinor) {
            return minor > minMinor;
        }
        return patch >= minPatch;
    }
}
