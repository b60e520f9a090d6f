/*
 * Appends each event as one line, "<millis> key value", to a per-day file. It then hands the event
 * to EventListenerRegistry even when the write failed. collectTraces separately scans the
 * per-process trace folders for files written near a given time.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.npth;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ConfigFileIO;
import com.bytedance.sdk.commonsdk.biz.proguard.util.PathUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The SDK's event log: one file a day under apminsight/npth_log, each event also told to the
 * registered listeners.
 */
public final class Logger {

    public static class TraceInfo {
        public final String dirName;

        public TraceInfo(String dirName) {
            this.dirName = dirName;
        }
    }

    public static void log(String key, String value) {
        try {
            long now = System.currentTimeMillis();
            // Any write failure is swallowed, so logging never throws into the caller.
            ConfigFileIO.writeText(getLogFile(now), now + " " + key + " " + value + "\n", true);
        } catch (Throwable ignored) {
        }
        EventListenerRegistry.dispatch(key, value);
    }

    public static File getLogFile(long time) {
        // The day is formatted in the device's default time zone as yyyyMMdd.log. Locale.US keeps
        // the digits ASCII.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
        return PathUtils.getDirFile(AppContext.getContext(), "npth_log/" + day + ".log");
    }

    /**
     * Trace files of the given type that processes wrote within a minute of the time, keyed by
     * process: apminsight/traces/<process>/<type>.
     */
    public static Map<String, TraceInfo> collectTraces(long time, String type) {
        Map<String, TraceInfo> traces = new HashMap<>();
        Context context = AppContext.getContext();
        File[] processDirs = PathUtils.getDirFile(context, "traces").listFiles();
        // listFiles returns null when the traces folder is missing, and the loop condition then
        // yields an empty map.
        for (int i = 0; processDirs != null && i < processDirs.length; i++) {
            File trace = new File(processDirs[i], type);
            // The window is symmetric. With time 100000, a file modified at 150000 differs by
            // 50000 and is kept, while one at 170000 differs by 70000 and is skipped. The value
            // stores the process folder's relative path, not the trace file itself.
            if (trace.exists() && Math.abs(trace.lastModified() - time) <= 60000L) {
                traces.put(processDirs[i].getName(), new TraceInfo("traces/" + processDirs[i].getName()));
            }
        }
        return traces;
    }
}
