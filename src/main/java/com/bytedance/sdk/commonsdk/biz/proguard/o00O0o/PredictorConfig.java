/*
 * Keeps one process-wide level, default 3, in a public static field that the getter and setter
 * read and write directly.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

public class PredictorConfig {
    public static int level = 3;
    public static int getLevel() {
        return level;
    }

    public static void setLevel(int level) {
        PredictorConfig.level = level;
    }
}
