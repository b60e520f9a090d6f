/*
 * Checks IndexUtils. With its flag true, wrapIndex treats 512 as position 0 and wraps the offset
 * into the list size in both directions. With the flag false, or with a size of 0, the index comes
 * back unchanged. isInBounds accepts only 0 to size - 1.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class IndexUtilsTest {

    @Test
    public void circularIndexCountsFrom512BothWays() {
        assertEquals(0, IndexUtils.wrapIndex(true, 512, 5));
        // 515 is 3 past 512, and 3 wrapped into 5 stays 3.
        assertEquals(3, IndexUtils.wrapIndex(true, 515, 5));
        // 517 is 5 past, one whole turn, giving 0.
        assertEquals(0, IndexUtils.wrapIndex(true, 517, 5));
        // 510 is 2 below 512; -2 wrapped into 5 gives 3.
        assertEquals(3, IndexUtils.wrapIndex(true, 510, 5));
        assertEquals(0, IndexUtils.wrapIndex(true, 507, 5));
    }

    @Test
    public void plainIndexAndEmptyListAreLeftAlone() {
        assertEquals(7, IndexUtils.wrapIndex(false, 7, 5));
        // A size of 0 leaves the index as it is rather than wrapping by zero.
        assertEquals(515, IndexUtils.wrapIndex(true, 515, 0));
        assertTrue(IndexUtils.isInBounds(2, Arrays.asList(1, 2, 3)));
        assertFalse(IndexUtils.isInBounds(3, Arrays.asList(1, 2, 3)));
        assertFalse(IndexUtils.isInBounds(-1, Arrays.asList(1, 2, 3)));
    }
}
