/*
 * Bit-flag helpers: hasFlag is true when the two masks share any bit, so hasFlag(5, 1) is true and
 * hasFlag(4, 1) is false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flags;

public class MaskUtil {
    public static final int MASK_ALL = 0x7FFFFFFF;
    public static final int FLAG_1 = 1 << 0;

    public static boolean hasFlag(int mask, int sub) {
        return (mask & sub) != 0;
    }

    public static boolean isFlagOne(int flag) {
        return hasFlag(flag, FLAG_1);
    }

}
