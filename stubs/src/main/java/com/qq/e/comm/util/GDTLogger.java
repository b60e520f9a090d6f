// Stand-in for the Tencent GDT ad SDK (not served): the SDK's log.
package com.qq.e.comm.util;

import android.util.Log;

public final class GDTLogger {
    private static final String TAG = "gdt_ad_mob";

    private GDTLogger() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
