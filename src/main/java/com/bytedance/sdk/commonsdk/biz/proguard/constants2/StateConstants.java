/*
 * Holds two int state codes, 0 and 1, as public constants.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.constants2;

public class StateConstants {
    public static final int STATE_NONE = 0;
    public static final int STATE_ACTIVE = 1;
}
