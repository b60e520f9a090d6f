package com.bytedance.sdk.commonsdk.biz.proguard.util;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;

import java.io.File;

/**
 * Marks that this process crashed: Npth.hasCrash turns true and the pending file is created.
 */
public final class CrashMarker {
    private static volatile boolean marked;

    public static void mark() {
        marked = true;
        try {
            File pending = PathUtils.getPendingFile(AppContext.getContext());
            pending.getParentFile().mkdirs();
            pending.createNewFile();
        } catch (Throwable ignored) {
        }
    }

    public static boolean isMarked() {
        return marked;
    }
}
