/*
 * Build-time constants for the navigation module: its application id, a release build type, and
 * debugging switched off.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.app;

public final class NavigationConfig {
    public static final String APPLICATION_ID = "com.tiamosu.navigation";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
