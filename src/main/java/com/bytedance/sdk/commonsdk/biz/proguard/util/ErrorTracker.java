/*
 * Thin logging facade over android.util.Log, using one tag for every method. Only reportError goes
 * further: it logs first and then hands the throwable to ErrorLogger, labelled NPTH_CATCH.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.util.Log;

import com.bytedance.sdk.commonsdk.biz.proguard.core.ErrorLogger;

/**
 * Log of the crash SDK (tag "npth"). reportError also sends the error as an ENSURE report.
 */
public final class ErrorTracker {
    private static final String TAG = "npth";

    public static void log(String message) {
        // String.valueOf makes a null message print as "null".
        Log.i(TAG, String.valueOf(message));
    }

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        // The given tag becomes a prefix of the message; the Log tag stays the fixed one.
        Log.d(TAG, tag + " " + message);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void reportError(Throwable throwable) {
        logError(throwable);
        ErrorLogger.get().reportThrowable("NPTH_CATCH", throwable);
    }
}
