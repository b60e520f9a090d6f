/*
 * Loads the native library once per process; any failure is kept as text in a static field rather
 * than thrown.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o0o;

public class AbrNativeLoader {
    public static volatile boolean loaded = false;
    public static volatile String loadError = "";

    public static synchronized void ensureLoaded() {
        try {
            // The loaded check and the load share one synchronized method, so only one thread can
            // attempt the load at a time.
            if (loaded) {
                return;
            }
            System.loadLibrary("abrmodule");
            loaded = true;
        } catch (Throwable t) {
            loadError = t.toString();
        }
    }
}
