/*
 * Flag constants for the bits 1, 2, 4 and 8; hasFlag tests for any shared bit, so
 * hasFlag(MASK_ALL, FLAG_8) is true and hasFlag(3, FLAG_4) is false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.track;

public class EventTypeFlags {

    public static final int MASK_ALL = 0x7FFFFFFF;
    public static final int FLAG_1 = 1 << 0;
    public static final int FLAG_2 = 1 << 1;
    public static final int FLAG_4 = 1 << 2;
    public static final int FLAG_8 = 1 << 3;

    public static boolean hasFlag(int mask, int sub) {
        return (mask & sub) != 0;
    }


}
