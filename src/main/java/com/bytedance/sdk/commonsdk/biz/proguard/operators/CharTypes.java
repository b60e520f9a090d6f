package com.bytedance.sdk.commonsdk.biz.proguard.operators;

/**
 * Character classes used by the tokenizers.
 */
public class CharTypes {
    public static boolean isWhitespace(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }

    public static boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * The first characters of the operators: + - * / % = ! > < & | ? :
     */
    public static boolean isOperatorChar(char c) {
        return "+-*/%=!><&|?:".indexOf(c) >= 0;
    }
}
