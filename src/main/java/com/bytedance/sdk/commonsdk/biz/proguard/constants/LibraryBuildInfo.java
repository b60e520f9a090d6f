/*
 * Fixed build constants for the adapter library module: non-debug release build with its
 * application id.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.constants;

public final class LibraryBuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.chad.library";
    public static final String BUILD_TYPE = "release";
}
