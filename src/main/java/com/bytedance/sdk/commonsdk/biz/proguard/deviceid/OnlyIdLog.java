/*
 * Debug logger for the identifier code that prints only after setEnabled(true), with every line
 * tagged by a fixed prefix.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.util.Log;

/**
 * 日志输出器。
 *
 */
public final class OnlyIdLog {

    public static final String TAG = "TanxSDK-OnlyId";

    public static boolean enabled = false;

    private OnlyIdLog() {
    }

    public static void setEnabled(boolean flag) {
        enabled = flag;
    }

    public static void log(Object msg) {
        if (!enabled) {
            return;
        }
        // A null message is replaced with "<null>" so toString() is never called on null.
        msg = (msg == null ? "<null>" : msg);
        Log.d(TAG, msg.toString());
    }

    public static void logWithTag(String tag, String msg) {
        if (!enabled) {
            return;
        }
        msg = (msg == null ? "<null>" : msg);
        // The given tag is joined after TAG with " - " to form the log tag.
        Log.d(TAG + " - " + tag, msg);
    }

}
