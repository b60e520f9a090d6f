/*
 * Reads three Debug.MemoryInfo totals (private clean, swappable PSS, shared clean) through static
 * methods that delegate to one implementation, chosen once by SDK level when the class loads. On
 * API 19 and up each value comes from the matching MemoryInfo total getter; below that every call
 * returns -1 without touching the info argument.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util2;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Debug;

/**
 * Some Debug APIs are only available on newer versions of Android.  This class provides a wrapper
 * to fall back to reasonable implementations on older Android versions.
 */
public class DebugMemoryHelper {

    public static class DebugMemoryBase {
        private DebugMemoryBase() {}

        /**
         * -1 stands for "not available" here, so callers should check for it before treating the
         * result as a memory size.
         */
        public int getPrivateClean(Debug.MemoryInfo info) {
            return -1;
        }
        public int getSwappablePss(Debug.MemoryInfo info) {
            return -1;
        }
        public int getSharedClean(Debug.MemoryInfo info) {
            return -1;
        }
    }

    @TargetApi(19)
    public static class DebugMemoryApi19 extends DebugMemoryBase {
        private DebugMemoryApi19() {}

        @Override
        public int getPrivateClean(Debug.MemoryInfo info) {
            return info.getTotalPrivateClean();
        }

        @Override
        public int getSwappablePss(Debug.MemoryInfo info) {
            return info.getTotalSwappablePss();
        }

        @Override
        public int getSharedClean(Debug.MemoryInfo info) {
            return info.getTotalSharedClean();
        }
    }

    /**
     * Public and non-final, so code can replace it after the static block; the static getters
     * always use whatever it holds at call time.
     */
    public static DebugMemoryBase impl;
    static {
        // For example, on SDK 18 the base class is chosen and all three getters return -1.
        if (Build.VERSION.SDK_INT >= 19) {
            impl = new DebugMemoryApi19();
        } else {
            impl = new DebugMemoryBase();
        }
    }

    public static int getPrivateClean(Debug.MemoryInfo info) {
        return impl.getPrivateClean(info);
    }

    public static int getSwappablePss(Debug.MemoryInfo info) {
        return impl.getSwappablePss(info);
    }

    public static int getSharedClean(Debug.MemoryInfo info) {
        return impl.getSharedClean(info);
    }
}
