/*
 * Flag constants for the single bits 2, 4 and 8; hasFlag is true when the mask shares any bit with
 * sub, so hasFlag(6, FLAG_4) is true.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.track;

public class EventFlags {
    public static final int FLAG_2 = 1 << 1;
    public static final int FLAG_4 = 1 << 2;
    public static final int FLAG_8 = 1 << 3;
    public static final int MASK_ALL = 0x7FFFFFFF;


    public static boolean hasFlag(int mask, int sub) {
        return (mask & sub) != 0;
    }
}
