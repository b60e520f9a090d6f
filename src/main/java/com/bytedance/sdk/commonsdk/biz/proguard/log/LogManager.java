/*
 * Keeps one shared Logger with the tag "AppLog"; getInstance and getDefaultLogger return that same
 * object.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.log;

import android.util.Log;

import java.util.List;

/**
 * The logger used where no AppLog instance is at hand.
 */
public class LogManager extends Logger {
    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
        super("AppLog");
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public static Logger getDefaultLogger() {
        return INSTANCE;
    }

    /**
     * Logs at DEBUG with the tags bracketed before the message and no throwable.
     */
    public void log(List<String> tags, String msg) {
        log(Log.DEBUG, tags, msg, null);
    }
}
