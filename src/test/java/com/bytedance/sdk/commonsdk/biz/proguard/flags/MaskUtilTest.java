/*
 * Checks MaskUtil's bit tests: isFlagOne is true for 3 and false for 2, and hasFlag(4, 3) is false
 * because 4 shares no bit with 3.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flags;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MaskUtilTest {

    @Test
    public void flagsAreTestedBitByBit() {
        assertTrue(MaskUtil.isFlagOne(3));
        assertFalse(MaskUtil.isFlagOne(2));
        assertTrue(MaskUtil.hasFlag(MaskUtil.MASK_ALL, 1 << 30));
        assertFalse(MaskUtil.hasFlag(4, 3));
    }
}
