/*
 * Build-time constants that give the application id, the release build type and a false debug
 * flag.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o0OOO0o;

public final class AppConfig {

    public static final String APPLICATION_ID = "com.example.common";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
