package com.bytedance.sdk.commonsdk.biz.proguard.log;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/**
 * The AppLog logger: writes to the Android log under its tag. A message may hold "{}" marks, each
 * replaced by the next argument.
 */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(int level, List<String> tags, String msg, Throwable t) {
        String text = tags == null || tags.isEmpty() ? msg : "[" + TextUtils.join(",", tags) + "] " + msg;
        int priority = Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level));
        Log.println(priority, tag, t == null ? text : text + "\n" + Log.getStackTraceString(t));
    }

    public void log(int level, String msg, Throwable t) {
        log(level, null, msg, t);
    }

    public void log(int level, String format, Object... args) {
        log(level, null, format(format, args), null);
    }

    public void info(String format, Object... args) {
        log(Log.INFO, format, args);
    }

    public void error(String msg, Throwable t) {
        log(Log.ERROR, msg, t);
    }

    public static String format(String format, Object... args) {
        StringBuilder builder = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int mark = format.indexOf("{}", from);
            if (mark < 0) {
                break;
            }
            builder.append(format, from, mark).append(arg);
            from = mark + 2;
        }
        return builder.append(format.substring(from)).toString();
    }

    /**
     * The static side, used by the thread pools: debug lines show when the Android log lets the
     * given tag log at DEBUG (`adb shell setprop log.tag.ThreadPlus DEBUG`).
     */
    public static final String DEBUG_TAG = "ThreadPlus";

    public static boolean isDebugEnabled() {
        return Log.isLoggable(DEBUG_TAG, Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
