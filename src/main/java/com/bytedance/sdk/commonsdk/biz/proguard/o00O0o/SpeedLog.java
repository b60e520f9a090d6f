/*
 * Sends tagged messages to the Android error log, but only while one bit of a static flag field is
 * set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

import android.util.Log;

public class SpeedLog {
    public static int logFlags = 112;
    public static void log(String key, String msg) {

        // Bit 6 is the 64 bit; the default 112 is 64 + 32 + 16, so logging is on until logFlags
        // clears that bit.
        boolean enableCsLog = ((logFlags >> 6) & 0x1) == 1;
        if (!enableCsLog) return;
        // Messages come out as "<key>msg" under the tag SpeedPredictorLog.
        Log.e("SpeedPredictorLog", String.format("<%s>%s", key, msg));
    }
}
