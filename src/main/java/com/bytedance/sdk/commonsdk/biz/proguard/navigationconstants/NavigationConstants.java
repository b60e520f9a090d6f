/*
 * Two integer constants naming a default mode and an alternate mode.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.navigationconstants;

public class NavigationConstants {

    public static final int MODE_DEFAULT = 0x0;

    public static final int MODE_ALTERNATE = 0x1;

}
