/*
 * Loads the native preload library at most once per process. loaded becomes true only after a
 * successful load, so a failed attempt is retried on the next call. The last failure's text is
 * kept in loadError and logged. The method is synchronized so concurrent callers cannot load
 * twice.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.preload;

import android.util.Log;

public class LibraryLoader {
    public volatile static boolean loaded;
    public volatile static String loadError = "";

    public static synchronized void loadLibrary() {
        try {
            if (loaded == false) {
                System.loadLibrary("preload");
                loaded = true;
            }
        } catch (Throwable e) {
            loadError = e.toString();
            Log.e("VCPreload", "load so fail. " + loadError);
        }
    }
}
