// Stand-in for the AppLog SDK's AppLog (not served): the crash SDK only asks an instance for its
// device id, which the AppLog server would hand out; no instance has one here.
package com.ralnevan.applog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppLog {
    private static final Map<String, AppLog> instances = new ConcurrentHashMap<>();
    private volatile String did;

    /** The AppLog instance of an app id, or null when none was started for it. */
    public static AppLog getInstance(String appId) {
        return appId == null ? null : instances.get(appId);
    }

    public String getDid() {
        return did;
    }
}
