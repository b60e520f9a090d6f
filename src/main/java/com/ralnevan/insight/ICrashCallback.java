package com.ralnevan.insight;

/**
 * Told about a Java or launch crash with its stack text, before the process goes on.
 */
public interface ICrashCallback {
    void onCrash(CrashType type, String stack, Thread thread);
}
