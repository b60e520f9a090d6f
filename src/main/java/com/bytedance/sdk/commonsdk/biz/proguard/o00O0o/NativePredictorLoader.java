/*
 * Loads the native library once per process and records the text of any load failure in a shared
 * static field.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

public class NativePredictorLoader {
    public static volatile boolean loaded = false;
    public static volatile String loadError = "";

    public static synchronized void ensureLoaded() {
        try {
            // The check runs inside the synchronized method, so concurrent callers cannot load the
            // library twice.
            if (loaded) return;
            System.loadLibrary("networkpredictor");
            loaded = true;
        } catch (Throwable t) {
            loadError = t.toString();
        }
    }
}
