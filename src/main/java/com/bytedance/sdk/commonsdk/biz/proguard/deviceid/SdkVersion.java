/*
 * Holds the SDK version as a mutable static string with a getter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

public class SdkVersion {
    public static String version = "1.2.1";

    public static String getVersion() {
        return version;
    }
}
