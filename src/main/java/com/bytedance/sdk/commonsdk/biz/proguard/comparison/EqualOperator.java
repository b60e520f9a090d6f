/*
 * Compares two numbers in the wider of their types, as NumberKinds.of picks it. Integer 3 and
 * Double 3.0 both become double and are equal, while Float 0.1 against Double 0.1 compares the
 * widened float and is unequal.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.comparison;

/**
 * Numeric equality across types, so Integer 1, Long 1 and Double 1.0 are equal.
 */
public class EqualOperator {
    public static boolean isEqual(Number left, Number right) {
        switch (NumberKinds.of(left, right)) {
            case NumberKinds.INT:
                return left.intValue() == right.intValue();
            case NumberKinds.LONG:
                return left.longValue() == right.longValue();
            case NumberKinds.FLOAT:
                return left.floatValue() == right.floatValue();
            default:
                return left.doubleValue() == right.doubleValue();
        }
    }
}
