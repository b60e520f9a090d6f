/*
 * Works out the current process name once and caches it, then uses it to decide whether this is
 * the main process and to build a JSON summary. Foreground state is asked of ActivityManager on
 * every call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Name, role and state of the current process.
 */
public final class ProcessUtils {
    /**
     * Cached after the first lookup and volatile so other threads see it; two threads may still
     * both compute it on first use.
     */
    private static volatile String processName;

    public static String getProcessName(Context context) {
        if (processName == null) {
            String name = Application.getProcessName();
            // Falls back to the package name when the platform gives an empty name.
            if (TextUtils.isEmpty(name) && context != null) {
                name = context.getPackageName();
            }
            // A null result, which happens with no name and no context, is not cached, so the next
            // call tries again.
            processName = name;
        }
        return processName;
    }

    public static boolean isMainProcess(Context context) {
        // The main process is the one named exactly like the package, so com.app is main and
        // com.app:push is not.
        return context != null && context.getPackageName().equals(getProcessName(context));
    }

    /**
     * True when a process of this app is in the foreground.
     */
    public static boolean isForeground(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == Process.myPid()) {
                        // Lower importance values mean more prominent, so the foreground level
                        // passes and background levels fail.
                        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // This pid missing from the list, a null list or any error all count as not foreground.
        return false;
    }

    public static JSONObject getProcessInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            // If a put fails, the remaining keys are skipped and the keys already added stay.
            info.put("process_name", getProcessName(context));
            info.put("pid", Process.myPid());
            info.put("is_main_process", isMainProcess(context));
            info.put("package", context.getPackageName());
        } catch (Throwable ignored) {
        }
        return info;
    }
}
