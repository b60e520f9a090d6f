/*
 * Contract for crash handlers: a filter test, then handling with timestamp, thread and throwable.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash2;

public interface CrashHandler {
    boolean shouldHandle(Throwable throwable);

    void handleUncaughtException(long timestamp, Thread thread, Throwable throwable);
}
