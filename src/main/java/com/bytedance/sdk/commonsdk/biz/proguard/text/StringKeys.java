package com.bytedance.sdk.commonsdk.biz.proguard.text;

public final class StringKeys {
    /** Appends a and b to the builder and returns its text. */
    public static String join(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
