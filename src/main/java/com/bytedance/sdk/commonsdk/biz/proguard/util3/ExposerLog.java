/*
 * Debug logging behind one process-wide switch that starts off. Each method that logs returns
 * immediately unless enabled is true. When enabled, it writes at debug level under one fixed
 * Logcat tag, with the category in brackets before the message. Map and multi-part messages are
 * assembled through buildMessage, which itself ignores the switch.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util3;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

public class ExposerLog {
    /**
     * Public and static, so setting it from anywhere, directly or through setEnabled, changes
     * logging for every caller.
     */
    public static boolean enabled = false;

    public static void log(String cates, String message) {
        if (!enabled) {
            return;
        }
        Log.d("TanxExposerSDK", "[" + cates + "] " + message);
    }

    public static void logWithThrowable(String cates, String message,
                                        Throwable throwable) {
        if (!enabled) {
            return;
        }
        Log.d("TanxExposerSDK", "[" + cates + "] " + message, throwable);
    }

    public static void logMap(String cates, Map<String, Object> map) {
        if (!enabled) {
            return;
        }
        // The map is serialized only after the enabled check, so disabled logging does no JSON
        // work.
        JSONObject jo = new JSONObject(map);
        Log.d("TanxExposerSDK", buildMessage(cates, jo.toString()));
    }

    public static void logParts(String cates, String... messageParts) {
        if (!enabled) {
            return;
        }
        Log.d("TanxExposerSDK", buildMessage(cates, messageParts));
    }

    /**
     * Parts are joined with no separator and empty or null parts are skipped, e.g. ("net", "a",
     * "", "b") gives "[net] ab"; a null array itself throws NullPointerException.
     */
    public static String buildMessage(String cates, String... messageParts) {
        StringBuilder sb = new StringBuilder();
        sb.append("[" + cates + "] ");
        for (String m : messageParts) {
            if (!TextUtils.isEmpty(m)) {
                sb.append(m);
            }
        }
        return sb.toString();
    }

    public static void setEnabled(boolean enabled) {
        ExposerLog.enabled = enabled;
    }
}
