/*
 * Closes a stream quietly: null is ignored and any error from close is swallowed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import java.io.Closeable;

public final class IoUtils {
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
