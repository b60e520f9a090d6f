/*
 * Four public integer constants, 1000 through 1003, with no other behavior.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.appinfo;

/**
  * Status codes.
  */
public class StatusCodes {
    public static final int STATUS_1000 = 1000;

    public static final int STATUS_1001 = 1001;

    public static final int STATUS_1002 = 1002;

    public static final int STATUS_1003 = 1003;
}
