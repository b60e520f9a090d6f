/*
 * Integer result codes where zero means success and one means error.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o0OOO0o;

public class StatusCodes {
    public static final int CODE_OK = 0;
    public static final int CODE_ERROR = 1;
}
