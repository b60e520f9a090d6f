/*
 * Subtracts right from left in the wider of the two types from NumberKinds.of and returns the
 * boxed result. Integer 7 minus Long 2 gives Long 5, and int and long results wrap on overflow.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.comparison;

/**
 * Difference of two numbers, in the wider of the two operand types.
 */
public class MinusOperator {
    public static Object subtract(Number left, Number right) {
        switch (NumberKinds.of(left, right)) {
            case NumberKinds.INT:
                return left.intValue() - right.intValue();
            case NumberKinds.LONG:
                return left.longValue() - right.longValue();
            case NumberKinds.FLOAT:
                return left.floatValue() - right.floatValue();
            default:
                return left.doubleValue() - right.doubleValue();
        }
    }
}
