package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Folders and file names of the crash SDK, all under files/apminsight.
 */
public final class PathUtils {
    private static final AtomicInteger counter = new AtomicInteger();

    /**
     * The app's data folder; another crash SDK copy would keep an "npth" folder here.
     */
    public static File getRootDir(Context context) {
        return context.getFilesDir().getParentFile();
    }

    public static File getBaseDir(Context context) {
        return context.getFilesDir();
    }

    public static File getDirFile(Context context, String name) {
        return new File(getBaseDir(context), "apminsight/" + name);
    }

    public static File getCrashDir(Context context) {
        return getDirFile(context, "CrashLogJava");
    }

    public static File getCommonCrashDir() {
        return getDirFile(AppContext.getContext(), "CrashCommon");
    }

    public static File getPendingFile(Context context) {
        return getDirFile(context, "CrashCommon/pending");
    }

    public static File getRecordDir(Context context) {
        return getDirFile(context, "CrashRecord");
    }

    public static String fileNameFor(long time) {
        return time + ".npth";
    }

    /**
     * Unique within the process even for two crashes in the same millisecond.
     */
    public static String createFileName() {
        return System.currentTimeMillis() + "_" + counter.incrementAndGet() + ".npth";
    }
}
