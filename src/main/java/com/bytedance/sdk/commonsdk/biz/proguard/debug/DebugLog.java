/*
 * Writes messages as "tag: msg" at debug level, and throwables as warnings, to logcat under the
 * tag auth.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.debug;

import android.util.Log;

public final class DebugLog {
    public static void debug(Object tag, Object msg) {
        Log.d("auth", tag + ": " + msg);
    }

    public static void report(Throwable t) {
        Log.w("auth", t);
    }
}
