// Stand-in for the Pangle content SDK's commonsdk module (not served): its error log.
package com.bytedance.sdk.commonsdk.api.utils;

import android.util.Log;

public class LGBase {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
