package com.bytedance.sdk.commonsdk.biz.proguard.npth;

import com.ralnevan.insight.CrashType;

import java.io.File;

/**
 * Keeps one empty file per delivered crash, named by its type and report name.
 */
public final class CrashRecorder {
    public static void record(File dir, CrashType type, String name) {
        try {
            dir.mkdirs();
            new File(dir, type.getName() + "_" + name).createNewFile();
        } catch (Throwable ignored) {
        }
    }
}
