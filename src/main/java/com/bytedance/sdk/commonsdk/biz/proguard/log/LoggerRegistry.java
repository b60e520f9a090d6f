package com.bytedance.sdk.commonsdk.biz.proguard.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The logger of each started AppLog instance, by app id.
 */
public class LoggerRegistry {
    private static final Map<String, Logger> loggers = new ConcurrentHashMap<>();

    public static void register(String appId, Logger logger) {
        loggers.put(appId, logger);
    }

    /** Null when no instance was started for the app id. */
    public static Logger getLogger(String appId) {
        return appId == null ? null : loggers.get(appId);
    }
}
