/*
 * Compile-time constants describing the build: package name, a deprecated duplicate of it, a debug
 * flag, build type, version code and name, and flavor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0Oo0;

public final class AppConstants {

    public static final String packageName = "com.bytedance.mpaas";

    /**
     * Deprecated, but it holds the same value as packageName, so either one reads the same string.
     */
    @Deprecated
    public static final String legacyPackageName = "com.bytedance.mpaas";

    public static final boolean debugEnabled = false;

    public static final String buildType = "release";

    public static final int versionCode = 1;

    public static final String versionName = "1.0";

    public static final String flavor = "";

}
