package com.bytedance.sdk.commonsdk.biz.proguard.util;

public final class StackTraceUtils {

    /**
     * Decides which stack lines are written; the base filter keeps every line.
     */
    public static class LineFilter {
        public boolean accept(String line) {
            return true;
        }
    }
}
