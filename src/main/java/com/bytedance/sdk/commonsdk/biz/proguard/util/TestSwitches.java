package com.bytedance.sdk.commonsdk.biz.proguard.util;

/**
 * Fault-injection switches of the crash handler, one bit each; none is on in this build.
 */
public final class TestSwitches {
    private static final int ENABLED = 0;

    public static boolean isEnabled(int bit) {
        return (ENABLED & bit) != 0;
    }
}
