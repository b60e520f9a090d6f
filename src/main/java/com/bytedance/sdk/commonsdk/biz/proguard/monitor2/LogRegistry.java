/*
 * Keeps process-wide maps from app id to LogTransport and to LogSender. The register methods fill
 * them, and MonitorReporter and submitLog read them. ConcurrentHashMap lets registration and
 * lookup run on different threads, and registering again under the same app id replaces the
 * earlier entry.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor2;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class LogRegistry {

    public static final ConcurrentHashMap<String, LogTransport> transports = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, LogSender> senders = new ConcurrentHashMap<>();

    public static LogTransport getTransport(String appId) {
        return transports.get(appId);
    }

    public static void registerSender(String appId, LogSender sender) {
        senders.put(appId, sender);
    }

    public static void registerTransport(String appId, LogTransport transport) {
        transports.put(appId, transport);
    }

    public static boolean submitLog(String appId, String data) {
        // Null or empty data returns false before any sender is looked up.
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        return senders.get(appId).submitLog(data);
    }

    public static LogSender getSender(String appId) {
        return senders.get(appId);
    }

}
