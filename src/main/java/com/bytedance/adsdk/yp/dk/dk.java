package com.bytedance.adsdk.yp.dk;

/**
 * Thrown by the tokenizer for a malformed token, with the text it was reading.
 */
public class dk extends RuntimeException {
    public dk(String message, String expression) {
        super(message + ": " + expression);
    }
}
