/*
 * Caches a short form of the current process name: the package name becomes "p" and every ':' and
 * '.' becomes '_'. For example, "com.example.app:push" with package "com.example.app" yields
 * "p_push".
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.util.ProcessUtils;

public class ProcessName {

    public static String processName = null;

    public static String getProcessName(Context context) {
        if (processName == null) {
            processName = ProcessUtils.getProcessName(context);
            processName = processName.replace(context.getPackageName(), "p").replace(":", "_");
            processName = processName.replace(".", "_");
        }
        return processName;
    }
}
