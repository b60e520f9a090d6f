/*
 * Maps an index into a container's range when circular indexing is on, and checks whether an index
 * lies inside a collection.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.index;

import java.util.Collection;

public class IndexUtils {

    /**
     * 循环索引
     */
    public static int wrapIndex(boolean flagCircleIndex, int index, int containerListLength) {
        // A zero length returns the index unchanged, which avoids a modulo by zero.
        if (containerListLength == 0) {
            return index;
        }
        int modulo;
        if (flagCircleIndex) {
            // Positions count from 512; with length 3, index 510 gives 1 and index 515 gives 0.
            int dum = index - 512;
            modulo = Math.abs(dum) % containerListLength;
            if (dum < 0) {
                if (modulo == 0) {
                    return modulo;
                } else {
                    return containerListLength - modulo;
                }
            } else {
                return modulo;
            }
        } else {
            return index;
        }
    }

    /**
     * 索引是否在范围内
     */
    public static boolean isInBounds(int index, Collection<?> containerList) {
        return index >= 0 && index < containerList.size();
    }

}
