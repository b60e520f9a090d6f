/*
 * Mirrors the greater-than dispatch for strict less-than: lessThan reduces the left value to int,
 * long, float or double, parsing a String as float, and passes it with the right Number to the
 * matching typed method. Each typed method checks the right value's boxed class from Integer
 * through Double and compares using Java's widening rules, returning a boxed Boolean as Object.
 * Any other class on either side, and an unparseable string, ends in
 * UnsupportedOperationException. Nothing is stored between calls.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.comparison;

public class LessThanOperator {
    /**
     * Left classes are tried as Integer, Short, Byte, then Long, Float, Double and String; a null
     * left falls through to the last throw and fails with NullPointerException from getClass().
     */
    public static Object lessThan(Object left, Number right) {
        if (!(left instanceof Integer) && !(left instanceof Short) && !(left instanceof Byte)) {
            if (left instanceof Long) {
                return lessThanLong(((Long) left).longValue(), right);
            }
            if (left instanceof Float) {
                return lessThanFloat(((Float) left).floatValue(), right);
            }
            if (left instanceof Double) {
                return lessThanDouble(((Double) left).doubleValue(), right);
            }
            if (left instanceof String) {
                try {
                    // Example: "-3" parses to -3.0f, and lessThanFloat(-3.0f, 0) is true. Only
                    // NumberFormatException is caught, so an UnsupportedOperationException thrown
                    // by lessThanFloat for the right value passes through unchanged.
                    return lessThanFloat(Float.parseFloat((String) left), right);
                } catch (NumberFormatException e) {
                    throw new UnsupportedOperationException(left.getClass().getName() + "This type of addition operation is not supported");
                }
            }
            throw new UnsupportedOperationException(left.getClass().getName() + "This type of addition operation is not supported");
        }
        // Only Integer, Short and Byte reach this line, and intValue keeps each of them exact.
        return lessThanInt(((Number) left).intValue(), right);
    }

    // Floating-point checks are negated "<" so that NaN never counts as less
    public static Object lessThanInt(int left, Number right) {
        // Integer-kind rights use plain >=, so equal values give false: lessThanInt(5, 5) returns
        // false and lessThanInt(4, 5) returns true.
        if (right instanceof Integer) {
            if (left >= ((Integer) right).intValue()) {
                return false;
            }
            return true;
        }
        if (right instanceof Short) {
            if (left >= ((Short) right).shortValue()) {
                return false;
            }
            return true;
        }
        if (right instanceof Byte) {
            if (left >= ((Byte) right).byteValue()) {
                return false;
            }
            return true;
        }
        if (right instanceof Long) {
            if (left >= ((Long) right).longValue()) {
                return false;
            }
            return true;
        }
        // The int is converted to float here, so ints above 16777216 may round:
        // lessThanInt(16777217, 16777217f) returns false because both sides become 16777216f.
        if (right instanceof Float) {
            if (!(left < ((Float) right).floatValue())) {
                return false;
            }
            return true;
        }
        if (right instanceof Double) {
            if (!(left < ((Double) right).doubleValue())) {
                return false;
            }
            return true;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Follows the same class order as lessThanInt; a null right matches no branch, and getClass()
     * in the final throw raises NullPointerException.
     */
    public static Object lessThanLong(long left, Number right) {
        if (right instanceof Integer) {
            if (left >= ((Integer) right).intValue()) {
                return false;
            }
            return true;
        }
        if (right instanceof Short) {
            if (left >= ((Short) right).shortValue()) {
                return false;
            }
            return true;
        }
        if (right instanceof Byte) {
            if (left >= ((Byte) right).byteValue()) {
                return false;
            }
            return true;
        }
        // A Long against a Long compares exactly across the whole 64-bit range.
        if (right instanceof Long) {
            if (left >= ((Long) right).longValue()) {
                return false;
            }
            return true;
        }
        if (right instanceof Float) {
            if (!(left < ((Float) right).floatValue())) {
                return false;
            }
            return true;
        }
        if (right instanceof Double) {
            if (!(left < ((Double) right).doubleValue())) {
                return false;
            }
            return true;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Every integer-kind right is turned into float before comparing, so a Long such as
     * Long.MAX_VALUE becomes about 9.22e18f.
     */
    public static Object lessThanFloat(float left, Number right) {
        if (right instanceof Integer) {
            if (!(left < ((Integer) right).intValue())) {
                return false;
            }
            return true;
        }
        if (right instanceof Short) {
            if (!(left < ((Short) right).shortValue())) {
                return false;
            }
            return true;
        }
        if (right instanceof Byte) {
            if (!(left < ((Byte) right).byteValue())) {
                return false;
            }
            return true;
        }
        if (right instanceof Long) {
            if (!(left < ((Long) right).longValue())) {
                return false;
            }
            return true;
        }
        if (right instanceof Float) {
            if (!(left < ((Float) right).floatValue())) {
                return false;
            }
            return true;
        }
        if (right instanceof Double) {
            if (!(left < ((Double) right).doubleValue())) {
                return false;
            }
            return true;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Integer, Short, Byte and Float rights widen to double exactly; a Long right is converted to
     * double and rounds above 2^53.
     */
    public static Object lessThanDouble(double left, Number right) {
        if (right instanceof Integer) {
            if (!(left < ((Integer) right).intValue())) {
                return false;
            }
            return true;
        }
        if (right instanceof Short) {
            if (!(left < ((Short) right).shortValue())) {
                return false;
            }
            return true;
        }
        if (right instanceof Byte) {
            if (!(left < ((Byte) right).byteValue())) {
                return false;
            }
            return true;
        }
        if (right instanceof Long) {
            if (!(left < ((Long) right).longValue())) {
                return false;
            }
            return true;
        }
        if (right instanceof Float) {
            if (!(left < ((Float) right).floatValue())) {
                return false;
            }
            return true;
        }
        if (right instanceof Double) {
            if (!(left < ((Double) right).doubleValue())) {
                return false;
            }
            return true;
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }
}
