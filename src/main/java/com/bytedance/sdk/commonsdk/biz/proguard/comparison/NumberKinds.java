package com.bytedance.sdk.commonsdk.biz.proguard.comparison;

/**
 * Picks the type two operands are computed in: Integer, Short and Byte as int, then long, float
 * and double, the wider operand deciding. Other Number types are not supported.
 */
final class NumberKinds {
    static final int INT = 0;
    static final int LONG = 1;
    static final int FLOAT = 2;
    static final int DOUBLE = 3;

    private NumberKinds() {
    }

    static int of(Number left, Number right) {
        return Math.max(of(left), of(right));
    }

    static int of(Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return INT;
        }
        if (number instanceof Long) {
            return LONG;
        }
        if (number instanceof Float) {
            return FLOAT;
        }
        if (number instanceof Double) {
            return DOUBLE;
        }
        throw new UnsupportedOperationException(number.getClass().getName() + "This type of operation is not supported");
    }
}
