package com.bytedance.adsdk.yp.dk;

/**
 * Thrown by ExpressionParser when an expression cannot be parsed; carries the expression text.
 */
public class yp extends RuntimeException {
    public yp(String expression, Throwable cause) {
        super("Failed to parse expression: " + expression, cause);
    }
}
