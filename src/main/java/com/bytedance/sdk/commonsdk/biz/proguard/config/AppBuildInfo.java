/*
 * Fixed build constants for the app: a release, non-debug build with its application id and
 * version name and code.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config;

public final class AppBuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.app";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "2.2";
    public static final int VERSION_CODE = 22;
}
