/*
 * Multiplies two numbers in the wider of their types from NumberKinds.of and returns the result
 * boxed. Integer 3 times Float 0.5 gives Float 1.5, and two Integers whose product passes
 * Integer.MAX_VALUE wrap, since they stay int.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.comparison;

/**
 * Product of two numbers, in the wider of the two operand types.
 */
public class MultiplyOperator {
    public static Object multiply(Number left, Number right) {
        switch (NumberKinds.of(left, right)) {
            case NumberKinds.INT:
                return left.intValue() * right.intValue();
            case NumberKinds.LONG:
                return left.longValue() * right.longValue();
            case NumberKinds.FLOAT:
                return left.floatValue() * right.floatValue();
            default:
                return left.doubleValue() * right.doubleValue();
        }
    }
}
