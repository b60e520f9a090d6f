/*
 * Writes warning messages to Android's log under the fixed LOTTIE tag.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.utils;

import android.util.Log;

public class Logger {
    public static final String TAG = "LOTTIE";

    public static void warning(String msg) {
        Log.w(TAG, msg);
    }
}
