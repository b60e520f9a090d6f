/*
 * Creates a new StringBuilder that already holds the given string.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o0OO00o0;

public class StringBuilderUtil {

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
