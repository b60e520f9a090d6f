/*
 * Build-time constants for the navigation data-binding module: its application id, a release build
 * type, and debugging switched off.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.navigationconstants;

public final class NavigationDatabindingConfig {
  public static final String APPLICATION_ID = "com.tiamosu.navigation.databinding";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
