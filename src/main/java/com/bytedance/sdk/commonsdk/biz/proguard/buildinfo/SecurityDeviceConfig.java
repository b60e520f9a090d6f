/*
 * Compile-time build constants: two boolean flags, a build mode, a version code and name, and one
 * property key held under two names.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.buildinfo;

public final class SecurityDeviceConfig {

    public static final boolean DEBUG = false;
    public static final String NET_SECURITY_DEVICE = "net.security.device";
    public static final String BUILD_MODE = "enhanceRelease";
    public static final int VERSION_CODE = 10054;
    public static final String EMPTY_SUFFIX = "";
    public static final String VERSION_NAME = "1.0.0.5.4";
    public static final boolean RELEASE_FLAG = false;

    /**
     * Holds the same string as NET_SECURITY_DEVICE, so either name gives an equal value.
     */
    @Deprecated
    public static final String NET_SECURITY_DEVICE_LEGACY = "net.security.device";

}
