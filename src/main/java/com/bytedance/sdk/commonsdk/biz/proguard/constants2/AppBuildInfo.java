/*
 * Compile-time constants for the debug flag, package name and build type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.constants2;

public final class AppBuildInfo {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.tiamosu.fly";
    public static final String BUILD_TYPE = "release";

}
