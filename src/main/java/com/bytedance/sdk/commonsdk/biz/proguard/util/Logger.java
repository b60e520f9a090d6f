/*
 * Forwards the sender's messages to LogManager's default logger at debug, info or error level;
 * error always uses the fixed message "sender failed" together with the throwable.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.util.Log;

import com.bytedance.sdk.commonsdk.biz.proguard.log.LogManager;

/**
 * The AppLog sender's log.
 */
public final class Logger {
    public static void debug(String msg) {
        LogManager.getDefaultLogger().log(Log.DEBUG, msg, (Throwable) null);
    }

    public static void info(String msg, Throwable t) {
        LogManager.getDefaultLogger().log(Log.INFO, msg, t);
    }

    public static void error(Throwable t) {
        LogManager.getDefaultLogger().error("sender failed", t);
    }
}
