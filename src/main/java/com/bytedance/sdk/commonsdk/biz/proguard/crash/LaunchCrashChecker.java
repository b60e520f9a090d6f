package com.bytedance.sdk.commonsdk.biz.proguard.crash;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.Npth2;

/**
 * A crash counts as a launch crash until the app marks itself launched (Npth2.markLaunched), and
 * at most for the first 10 s after the SDK's start.
 */
public final class LaunchCrashChecker {
    public static final long LAUNCH_WINDOW_MILLIS = 10000L;

    public static boolean isLaunchCrash(long now) {
        return !Npth2.isLaunched() && now - AppContext.getStartTime() < LAUNCH_WINDOW_MILLIS;
    }
}
