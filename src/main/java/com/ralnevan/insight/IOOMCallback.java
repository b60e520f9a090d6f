package com.ralnevan.insight;

/**
 * Told about an out-of-memory crash with the throwable and the crash time.
 */
public interface IOOMCallback {
    void onCrash(CrashType type, Throwable throwable, Thread thread, long crashTime);
}
