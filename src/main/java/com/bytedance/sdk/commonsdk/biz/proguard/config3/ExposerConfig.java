/*
 * Holds compile-time constants: a package name string, a build type string and a debug flag set to
 * false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config3;

public final class ExposerConfig {
    public static final String PACKAGE_NAME = "com.tanx.onlyid";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
